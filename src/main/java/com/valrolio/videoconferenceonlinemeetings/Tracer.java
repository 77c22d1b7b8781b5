/*
 * Binds a scope name to its SdkTracerProvider; each spanBuilder call returns a new SpanBuilder
 * holding this tracer and the span name.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * Starts spans for one instrumentation scope.
 */
public final class Tracer {
    public final SdkTracerProvider provider;
    public final String name;

    public Tracer(SdkTracerProvider provider, String name) {
        this.provider = provider;
        this.name = name;
    }

    public SpanBuilder spanBuilder(String spanName) {
        return new SpanBuilder(this, spanName);
    }
}
