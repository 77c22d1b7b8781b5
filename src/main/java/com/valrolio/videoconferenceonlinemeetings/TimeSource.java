package com.valrolio.videoconferenceonlinemeetings;

/**
 * Marks a source of the current time.
 */
public interface TimeSource {
}
