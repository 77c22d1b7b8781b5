/*
 * Stateless singleton sampler that ignores the context, trace id, name, attributes and links it is
 * given and answers record-and-sample on every call.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.List;

public enum AlwaysOnSampler implements Sampler {
  INSTANCE;

  @Override
  public final SamplingDecisionResult shouldSample(
    ContextStorage context,
    String traceId,
    String name,
    Attributes attributes,
    List links
  ) {
    return SamplingDecisions.RECORD_AND_SAMPLE;
  }

  @Override
  public final String getDescription() {
    return "AlwaysOnSampler";
  }

  @Override
  public final String toString() {
    return "AlwaysOnSampler";
  }
}
