package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of CrashReport.
 */
public final class CrashReportValue extends CrashReport {
}
