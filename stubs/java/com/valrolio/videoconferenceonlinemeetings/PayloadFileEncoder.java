package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a file of a payload (Crashlytics, not served).
 */
public final class PayloadFileEncoder {
    public static final PayloadFileEncoder INSTANCE = new PayloadFileEncoder();
}
