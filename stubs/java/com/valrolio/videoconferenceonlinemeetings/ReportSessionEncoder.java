package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a report's session (Crashlytics, not served).
 */
public final class ReportSessionEncoder {
    public static final ReportSessionEncoder INSTANCE = new ReportSessionEncoder();
}
