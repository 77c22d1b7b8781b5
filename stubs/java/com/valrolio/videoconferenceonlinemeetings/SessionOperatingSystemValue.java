package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of SessionOperatingSystem.
 */
public final class SessionOperatingSystemValue extends SessionOperatingSystem {
}
