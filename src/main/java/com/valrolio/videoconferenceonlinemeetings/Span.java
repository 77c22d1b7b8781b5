package com.valrolio.videoconferenceonlinemeetings;

/**
 * A traced operation: attributes and events are recorded until end() hands it to the exporter.
 */
public interface Span {
    void putAttribute(String key, String value);

    Span setAttribute(AttributeKey attributeKey, Object value);

    default Span setAttribute(String key, String value) {
        putAttribute(key, value);
        return this;
    }

    Span addEvent(SpanEventAttributes status, String name);

    SpanContext getSpanContext();

    void end();
}
