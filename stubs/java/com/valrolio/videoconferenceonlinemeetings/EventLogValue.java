package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of EventLog.
 */
public final class EventLogValue extends EventLog {
}
