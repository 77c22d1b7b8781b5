package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a thread of an execution (Crashlytics, not served).
 */
public final class ExecutionThreadEncoder {
    public static final ExecutionThreadEncoder INSTANCE = new ExecutionThreadEncoder();
}
