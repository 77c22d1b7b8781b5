package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of EventExecution.
 */
public final class EventExecutionValue extends EventExecution {
}
