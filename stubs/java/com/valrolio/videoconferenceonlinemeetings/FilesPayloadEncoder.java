package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a payload of files (Crashlytics, not served).
 */
public final class FilesPayloadEncoder {
    public static final FilesPayloadEncoder INSTANCE = new FilesPayloadEncoder();
}
