package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a custom key and value (Crashlytics, not served).
 */
public final class CustomAttributeEncoder {
    public static final CustomAttributeEncoder INSTANCE = new CustomAttributeEncoder();
}
