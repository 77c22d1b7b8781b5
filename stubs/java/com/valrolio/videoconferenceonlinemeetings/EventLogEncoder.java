package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of an event's log (Crashlytics, not served).
 */
public final class EventLogEncoder {
    public static final EventLogEncoder INSTANCE = new EventLogEncoder();
}
