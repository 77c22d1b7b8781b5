package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of ExecutionSignal.
 */
public final class ExecutionSignalValue extends ExecutionSignal {
}
