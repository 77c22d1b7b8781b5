package com.valrolio.videoconferenceonlinemeetings;

import java.util.Map;

/**
 * Writes the current span into outgoing headers; DEFAULT uses the W3C traceparent header.
 */
public interface TextMapPropagator {
    TextMapPropagator DEFAULT = (context, carrier) -> {
        Span span = context.getSpan();
        if (span != null && !SpanContextImpl.INVALID.spanId.equals(span.getSpanContext().getSpanId())) {
            carrier.put("traceparent", "00-" + span.getSpanContext().getTraceId() + "-" + span.getSpanContext().getSpanId() + "-01");
        }
    };

    void inject(Context context, Map<String, String> carrier);
}
