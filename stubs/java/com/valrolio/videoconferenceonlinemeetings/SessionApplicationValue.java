package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of SessionApplication.
 */
public final class SessionApplicationValue extends SessionApplication {
}
