package com.valrolio.videoconferenceonlinemeetings;

import java.util.List;

/**
 * Decides whether a new span is recorded and sampled.
 */
public interface Sampler {
    SamplingDecisionResult shouldSample(ContextStorage context, String traceId, String name, Attributes attributes, List links);

    String getDescription();
}
