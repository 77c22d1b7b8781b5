package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of an event's application state (Crashlytics, not served).
 */
public final class EventApplicationEncoder {
    public static final EventApplicationEncoder INSTANCE = new EventApplicationEncoder();
}
