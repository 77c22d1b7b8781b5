package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a signal (Crashlytics, not served).
 */
public final class ExecutionSignalEncoder {
    public static final ExecutionSignalEncoder INSTANCE = new ExecutionSignalEncoder();
}
