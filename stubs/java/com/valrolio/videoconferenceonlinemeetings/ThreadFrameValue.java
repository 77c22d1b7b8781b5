package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of ThreadFrame.
 */
public final class ThreadFrameValue extends ThreadFrame {
}
