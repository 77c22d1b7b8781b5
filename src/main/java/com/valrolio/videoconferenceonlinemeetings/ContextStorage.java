package com.valrolio.videoconferenceonlinemeetings;

/**
 * The trace context a span is started in.
 */
public interface ContextStorage {
}
