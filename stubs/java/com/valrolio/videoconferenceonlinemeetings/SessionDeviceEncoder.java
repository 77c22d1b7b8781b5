package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a session's device (Crashlytics, not served).
 */
public final class SessionDeviceEncoder {
    public static final SessionDeviceEncoder INSTANCE = new SessionDeviceEncoder();
}
