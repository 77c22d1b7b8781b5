package com.valrolio.videoconferenceonlinemeetings;

import java.util.List;

/**
 * Animates a value over keyframes. progress is the current frame; a value callback, when set, may
 * replace the computed value.
 */
public abstract class KeyframeAnimationBase {
    public final List keyframes;
    public float progress;
    public ValueCallback valueCallback;

    public KeyframeAnimationBase(List keyframes) {
        this.keyframes = keyframes;
    }

    public abstract Object getValue(AnimationKeyframe keyframe, float keyframeProgress);

    /**
     * How far progress lies through the keyframe that holds it, from 0 to 1.
     */
    public float getLinearProgress() {
        for (Object item : keyframes) {
            AnimationKeyframe keyframe = (AnimationKeyframe) item;
            Float end = keyframe.endFrame;
            if (progress >= keyframe.startFrame && (end == null || progress < end)) {
                return end == null || end == keyframe.startFrame ? 0f : (progress - keyframe.startFrame) / (end - keyframe.startFrame);
            }
        }
        return 0f;
    }

    /**
     * Gives a value for the frames, values and progress it is handed, or null to keep the
     * computed one.
     */
    public interface ValueCallback {
        Object resolveValue(float startFrame, Float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress);
    }
}
