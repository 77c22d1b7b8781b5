package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of ExecutionThread.
 */
public final class ExecutionThreadValue extends ExecutionThread {
}
