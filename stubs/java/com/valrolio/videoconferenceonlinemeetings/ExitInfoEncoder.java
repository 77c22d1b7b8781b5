package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of an application exit (Crashlytics, not served).
 */
public final class ExitInfoEncoder {
    public static final ExitInfoEncoder INSTANCE = new ExitInfoEncoder();
}
