package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a session's operating system (Crashlytics, not served).
 */
public final class SessionOperatingSystemEncoder {
    public static final SessionOperatingSystemEncoder INSTANCE = new SessionOperatingSystemEncoder();
}
