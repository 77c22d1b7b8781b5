package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of FilesPayload.
 */
public final class FilesPayloadValue extends FilesPayload {
}
