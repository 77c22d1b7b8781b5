package com.valrolio.videoconferenceonlinemeetings;

/**
 * Identifies a span within its trace.
 */
public interface SpanContext {
    String getTraceId();

    String getSpanId();
}
