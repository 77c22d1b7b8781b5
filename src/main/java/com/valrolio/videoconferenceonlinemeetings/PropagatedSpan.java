/*
 * Implements Span as a holder for a given SpanContext and nothing else. putAttribute and end do
 * nothing; setAttribute and addEvent discard their input and return the same span, so calls can
 * still be chained; toString shows the context. NO_OP is a shared instance wrapping
 * SpanContextImpl.INVALID.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class PropagatedSpan implements Span {
    public static final PropagatedSpan NO_OP = new PropagatedSpan(SpanContextImpl.INVALID);
    public final SpanContext spanContext;

    public PropagatedSpan(SpanContext spanContext) {
        this.spanContext = spanContext;
    }

    @Override
    public final void putAttribute(String key, String data) {
    }

    @Override
    public final Span setAttribute(AttributeKey attributeKey, Object value) {
        return this;
    }

    @Override
    public final Span addEvent(SpanEventAttributes spanEventAttributes, String data) {
        return this;
    }

    @Override
    public final SpanContext getSpanContext() {
        return this.spanContext;
    }

    @Override
    public final void end() {
    }

    @Override
    public final String toString() {
        return "PropagatedSpan{" + this.spanContext + "}";
    }
}
