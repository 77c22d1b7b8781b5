package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of LogEvent.
 */
public final class LogEventValue extends LogEvent {
}
