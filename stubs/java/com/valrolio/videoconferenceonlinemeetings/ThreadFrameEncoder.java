package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a stack frame (Crashlytics, not served).
 */
public final class ThreadFrameEncoder {
    public static final ThreadFrameEncoder INSTANCE = new ThreadFrameEncoder();
}
