package com.valrolio.videoconferenceonlinemeetings;

/**
 * The keyframe that applies now, and whether the value changes or can be cached at a progress.
 */
public interface KeyframeSource {
    boolean isCachedValueEnabled(float progress);

    AnimationKeyframe getCurrentKeyframe();

    boolean isValueChanged(float progress);
}
