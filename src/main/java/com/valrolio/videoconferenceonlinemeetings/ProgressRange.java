package com.valrolio.videoconferenceonlinemeetings;

/**
 * The progress at which a set of keyframes starts and ends.
 */
public interface ProgressRange {
    float getStartDelayProgress();

    float getEndProgress();
}
