/*
 * Builds spans for a Tracer. The builder gathers attributes and a parent context; startSpan then
 * makes ids through the provider, asks the sampler by name, and returns either a PropagatedSpan
 * that carries only the context or a RecordingSpan. A RecordingSpan takes attributes and events
 * until end, which stamps the end time once and hands the span to SdkTracerProvider.onEnd. toJson
 * renders the span in the OTLP JSON form.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects a span's name, attributes and parent before it starts.
 */
public final class SpanBuilder {
    private final Tracer tracer;
    private final String name;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    /**
     * The parent defaults to the context that is current when the builder is created, not when the
     * span starts.
     */
    private Context parent = Context.current();

    SpanBuilder(Tracer tracer, String name) {
        this.tracer = tracer;
        this.name = name;
    }

    public SpanBuilder setAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public SpanBuilder setParent(Context context) {
        this.parent = context;
        return this;
    }

    /**
     * A child of the parent context's span shares its trace id; without a valid parent a new trace
     * starts. A span the sampler refuses only propagates its context.
     */
    public Span startSpan() {
        SdkTracerProvider provider = tracer.provider;
        Span parentSpan = parent.getSpan();
        SpanContext parentContext = parentSpan == null ? SpanContextImpl.INVALID : parentSpan.getSpanContext();
        // A missing parent span maps to the invalid context. A parent counts as valid only when
        // its span id differs from the invalid context's span id.
        boolean validParent = !SpanContextImpl.INVALID.spanId.equals(parentContext.getSpanId());
        // The trace id comes from a valid parent or is made fresh from 16 random bytes. The span
        // id is always 8 new bytes.
        SpanContextImpl context = new SpanContextImpl(validParent ? parentContext.getTraceId() : provider.newId(16), provider.newId(8));
        // The sampler sees only the name. Ids are made before it decides, so a refused span still
        // has a context to propagate.
        if (!provider.sampler.test(name)) {
            return new PropagatedSpan(context);
        }
        RecordingSpan span = new RecordingSpan(tracer, name, context, validParent ? parentContext.getSpanId() : "");
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            // Attributes pass through the span's limit. With spanLimits 2, only the first two
            // distinct keys set on the builder are kept.
            span.setAttribute(new AttributeKey(entry.getKey()), entry.getValue());
        }
        return span;
    }

    /**
     * A started span that records until end(), then goes to the provider's processors once.
     */
    public static final class RecordingSpan implements Span {
        final String scopeName;
        private final SdkTracerProvider provider;
        private final String name;
        private final SpanContextImpl context;
        private final String parentSpanId;
        private final long startNanos;
        /**
         * Zero means still open. end sets at least startNanos + 1, so an ended span never reads as
         * open.
         */
        private long endNanos;
        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private final List<JSONObject> events = new ArrayList<>();

        RecordingSpan(Tracer tracer, String name, SpanContextImpl context, String parentSpanId) {
            this.scopeName = tracer.name;
            this.provider = tracer.provider;
            this.name = name;
            this.context = context;
            this.parentSpanId = parentSpanId;
            this.startNanos = provider.clock.now();
        }

        @Override
        public synchronized void putAttribute(String key, String value) {
            setAttribute(new AttributeKey(key), value);
        }

        @Override
        public synchronized Span setAttribute(AttributeKey attributeKey, Object value) {
            // Nothing is added after end. At the limit, a new key is dropped but an existing one
            // can still be overwritten: with limit 2 and keys a and b held, setting a again works
            // and c is ignored.
            if (endNanos == 0 && (attributes.size() < provider.spanLimits || attributes.containsKey(attributeKey.key))) {
                attributes.put(attributeKey.key, value);
            }
            return this;
        }

        @Override
        public synchronized Span addEvent(SpanEventAttributes status, String eventName) {
            if (endNanos == 0) {
                try {
                    // The timestamp is a decimal string of nanoseconds. The status's name()
                    // becomes the event's single attribute, keyed status.
                    events.add(new JSONObject().put("name", eventName).put("timeUnixNano", String.valueOf(provider.clock.now()))
                            .put("attributes", new JSONArray().put(new JSONObject().put("key", "status").put("value", new JSONObject().put("stringValue", status.name())))));
                } catch (JSONException ignored) {
                }
            }
            return this;
        }

        @Override
        public SpanContext getSpanContext() {
            return context;
        }

        @Override
        public void end() {
            synchronized (this) {
                // Only the first end counts; later calls return before reaching the provider.
                if (endNanos != 0) return;
                endNanos = Math.max(provider.clock.now(), startNanos + 1);
            }
            // Called after the synchronized block, so the work done by processors does not hold
            // this span's lock.
            provider.onEnd(this);
        }

        synchronized JSONObject toJson() throws JSONException {
            // Timestamps are written as decimal strings. If this runs before end, endTimeUnixNano
            // is written as 0.
            return new JSONObject().put("traceId", context.traceId).put("spanId", context.spanId).put("parentSpanId", parentSpanId)
                    .put("name", name).put("kind", 1).put("startTimeUnixNano", String.valueOf(startNanos))
                    .put("endTimeUnixNano", String.valueOf(endNanos)).put("attributes", OtlpHttpSpanExporter.toJson(attributes))
                    .put("events", new JSONArray(events));
        }
    }
}
