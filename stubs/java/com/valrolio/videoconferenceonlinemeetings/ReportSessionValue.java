package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of ReportSession.
 */
public final class ReportSessionValue extends ReportSession {
}
