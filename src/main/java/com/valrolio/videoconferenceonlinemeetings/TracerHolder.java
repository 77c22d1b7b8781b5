package com.valrolio.videoconferenceonlinemeetings;

/**
 * Holds the SDK's tracer provider and the most tracers it is expected to hand out.
 */
public final class TracerHolder {
    public final SdkTracerProvider tracerProvider;
    public final int maxTracers;

    public TracerHolder(SdkTracerProvider tracerProvider, int maxTracers) {
        this.tracerProvider = tracerProvider;
        this.maxTracers = maxTracers;
    }
}
