package com.valrolio.videoconferenceonlinemeetings;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Settings for an SdkTracerProvider, with their defaults.
 */
public final class TracerProviderBuilder {
    public final ArrayList<BatchSpanProcessor> spanProcessors = new ArrayList<>();
    public TelemetryBuilder resource = TelemetryBuilder.DEFAULT;
    public Clock clock = Clock.DEFAULT;
    public Random idGenerator = new SecureRandom();
    /** Most attributes a span keeps. */
    public int spanLimits = 128;
    /** Decides by span name whether a span is recorded. */
    public Predicate<String> sampler = name -> true;
}
