package com.valrolio.videoconferenceonlinemeetings;

/**
 * A request to delete registrations.
 */
public final class RegistrationDeletionRequest {
}
