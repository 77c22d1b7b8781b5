package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a loaded binary image (Crashlytics, not served).
 */
public final class BinaryImageEncoder {
    public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();
}
