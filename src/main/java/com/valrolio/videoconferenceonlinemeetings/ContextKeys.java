package com.valrolio.videoconferenceonlinemeetings;

/**
 * The context keys of the tracing code.
 */
public final class ContextKeys {
    public static final ContextKey SPAN_KEY = new ContextKey("opentelemetry-trace-span-key");
}
