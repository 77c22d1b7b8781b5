package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a session's application (Crashlytics, not served).
 */
public final class SessionApplicationEncoder {
    public static final SessionApplicationEncoder INSTANCE = new SessionApplicationEncoder();
}
