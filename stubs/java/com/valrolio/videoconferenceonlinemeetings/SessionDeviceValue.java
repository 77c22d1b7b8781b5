package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of SessionDevice.
 */
public final class SessionDeviceValue extends SessionDevice {
}
