package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of an exception (Crashlytics, not served).
 */
public final class ExceptionDetailsEncoder {
    public static final ExceptionDetailsEncoder INSTANCE = new ExceptionDetailsEncoder();
}
