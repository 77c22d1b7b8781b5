package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of EventDevice.
 */
public final class EventDeviceValue extends EventDevice {
}
