package com.valrolio.videoconferenceonlinemeetings;

/**
 * Marks a propagator of trace context in text headers.
 */
public interface TextPropagator {
}
