package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a crash report (Crashlytics, not served).
 */
public final class CrashReportEncoder {
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
}
