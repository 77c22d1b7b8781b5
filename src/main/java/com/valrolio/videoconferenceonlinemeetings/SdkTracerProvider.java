/*
 * Shares its clock, id source, resource, attribute limit and sampler with the tracers it creates.
 * Each ended RecordingSpan arrives through onEnd and is passed on to every span processor. The
 * constructor gives each processor the resource. After shutdown, ended spans are dropped, and a
 * second shutdown returns SUCCESS without touching the processors.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.logging.Logger;

/**
 * Hands out tracers and passes every ended span to the span processors.
 */
public final class SdkTracerProvider {
    public static final Logger logger = Logger.getLogger(SdkTracerProvider.class.getName());
    public final Clock clock;
    public final Random idGenerator;
    public final TelemetryBuilder resource;
    public final int spanLimits;
    public final Predicate<String> sampler;
    public final List<BatchSpanProcessor> spanProcessors;
    public final Registry tracerRegistry = new Registry();
    volatile boolean shutdown;

    public SdkTracerProvider(Clock clock, Random idGenerator, TelemetryBuilder resource, int spanLimits, Predicate<String> sampler, List<BatchSpanProcessor> spanProcessors) {
        this.clock = clock;
        this.idGenerator = idGenerator;
        this.resource = resource;
        this.spanLimits = spanLimits;
        this.sampler = sampler;
        // The list is copied, so later changes to the caller's list do not change which processors
        // receive spans.
        this.spanProcessors = new ArrayList<>(spanProcessors);
        for (BatchSpanProcessor processor : this.spanProcessors) {
            processor.resource = resource;
        }
    }

    /**
     * One tracer per scope name, created on first request.
     */
    public final class Registry {
        private final Map<String, Tracer> tracers = new ConcurrentHashMap<>();

        public Object get(ScopeInfo scope, String name) {
            // The scope argument is not used: tracers are keyed by name alone, so two scopes with
            // the same name share one tracer.
            return tracers.computeIfAbsent(name, n -> new Tracer(SdkTracerProvider.this, n));
        }
    }

    String newId(int bytes) {
        // Each byte becomes two lowercase hex digits, so newId(16) gives a 32-character trace id
        // and newId(8) a 16-character span id.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", idGenerator.nextInt(256)));
        }
        return sb.toString();
    }

    void onEnd(SpanBuilder.RecordingSpan span) {
        // Spans that end after shutdown are dropped.
        if (shutdown) return;
        for (BatchSpanProcessor processor : spanProcessors) {
            processor.onEnd(span);
        }
    }

    public ShutdownResult shutdown() {
        if (shutdown) {
            return ShutdownResult.SUCCESS;
        }
        shutdown = true;
        List<ShutdownResult> results = new ArrayList<>();
        for (BatchSpanProcessor processor : spanProcessors) {
            results.add(processor.shutdown());
        }
        // The combined result completes once every processor's shutdown has, and succeeds only if
        // all of them did.
        return ShutdownResult.combine(results);
    }
}
