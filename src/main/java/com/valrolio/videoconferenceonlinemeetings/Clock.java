package com.valrolio.videoconferenceonlinemeetings;

/**
 * Wall-clock time in nanoseconds since the epoch.
 */
public class Clock {
    public static final Clock DEFAULT = new Clock();

    public long now() {
        return System.currentTimeMillis() * 1_000_000L;
    }
}
