package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of SessionUser.
 */
public final class SessionUserValue extends SessionUser {
}
