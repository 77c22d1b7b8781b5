package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of an event's execution (Crashlytics, not served).
 */
public final class EventExecutionEncoder {
    public static final EventExecutionEncoder INSTANCE = new EventExecutionEncoder();
}
