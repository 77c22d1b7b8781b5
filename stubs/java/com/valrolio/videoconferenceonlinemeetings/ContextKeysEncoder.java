package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a session's context keys (Crashlytics, not served).
 */
public final class ContextKeysEncoder {
    public static final ContextKeysEncoder INSTANCE = new ContextKeysEncoder();
}
