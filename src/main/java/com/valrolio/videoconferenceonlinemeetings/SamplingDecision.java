/*
 * Answers whether a span is recorded and whether it is sampled.
 */
package com.valrolio.videoconferenceonlinemeetings;

public interface SamplingDecision {
  boolean isRecording();

  boolean isSampled();
}
