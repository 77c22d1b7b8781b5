package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a session's user (Crashlytics, not served).
 */
public final class SessionUserEncoder {
    public static final SessionUserEncoder INSTANCE = new SessionUserEncoder();
}
