package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of an event's device state (Crashlytics, not served).
 */
public final class EventDeviceEncoder {
    public static final EventDeviceEncoder INSTANCE = new EventDeviceEncoder();
}
