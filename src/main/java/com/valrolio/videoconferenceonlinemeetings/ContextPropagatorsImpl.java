/*
 * Hands out the one text-map propagator given at construction; every getTextMapPropagator call
 * returns that same instance.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class ContextPropagatorsImpl implements Propagators {
    public final TextMapPropagator textMapPropagator;

    public ContextPropagatorsImpl(TextMapPropagator textMapPropagator) {
        this.textMapPropagator = textMapPropagator;
    }

    @Override
    public TextMapPropagator getTextMapPropagator() {
        return textMapPropagator;
    }
}
