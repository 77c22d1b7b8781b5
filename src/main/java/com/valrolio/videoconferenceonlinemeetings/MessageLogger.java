package com.valrolio.videoconferenceonlinemeetings;

/**
 * Writes a formatted message, with an optional throwable, at a log priority under a tag.
 */
public interface MessageLogger {
    void log(int priority, String tag, Throwable throwable, String message, Object... args);
}
