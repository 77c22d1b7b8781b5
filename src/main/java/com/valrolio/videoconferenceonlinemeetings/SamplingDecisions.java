/*
 * Each enum constant keeps its recording and sampled flags in fields that isRecording and
 * isSampled return. RECORD_AND_SAMPLE is the only constant, with both flags true.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * The sampling answers: RECORD_AND_SAMPLE records the span and samples it.
 */
public enum SamplingDecisions implements SamplingDecisionResult {
    RECORD_AND_SAMPLE(true, true);

    public final boolean recording;
    public final boolean sampled;

    SamplingDecisions(boolean recording, boolean sampled) {
        this.recording = recording;
        this.sampled = sampled;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean isSampled() {
        return sampled;
    }
}
