/*
 * Holds a span's trace id and span id as an immutable pair; the getters return the fields as
 * given, with no check on their length or format.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * Trace and span ids as lower-case hex; the all-zero ids mark an invalid context.
 */
public final class SpanContextImpl implements SpanContext {
    /**
     * TextMapPropagator.DEFAULT compares a span's id with INVALID.spanId and writes no traceparent
     * header when they match.
     */
    public static final SpanContextImpl INVALID = new SpanContextImpl("00000000000000000000000000000000", "0000000000000000");
    public final String traceId;
    public final String spanId;

    public SpanContextImpl(String traceId, String spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }

    @Override
    public String getTraceId() {
        return traceId;
    }

    @Override
    public String getSpanId() {
        return spanId;
    }

    @Override
    public String toString() {
        return "SpanContext{traceId=" + traceId + ", spanId=" + spanId + "}";
    }
}
