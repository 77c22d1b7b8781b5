package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of LogEvent: time stamp, type, app, device and log.
 */
public final class LogEventValue extends LogEvent {
    public final long timestamp;
    public final String type;
    public final Object app;
    public final Object device;
    public final Object log;

    public LogEventValue(long timestamp, String type, Object app, Object device, Object log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
