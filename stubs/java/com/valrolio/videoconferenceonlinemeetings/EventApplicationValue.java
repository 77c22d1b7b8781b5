package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of EventApplication.
 */
public final class EventApplicationValue extends EventApplication {
}
