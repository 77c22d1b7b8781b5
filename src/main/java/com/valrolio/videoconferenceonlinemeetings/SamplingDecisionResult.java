package com.valrolio.videoconferenceonlinemeetings;

/**
 * A sampler's answer for one span.
 */
public interface SamplingDecisionResult extends SamplingDecision {
}
