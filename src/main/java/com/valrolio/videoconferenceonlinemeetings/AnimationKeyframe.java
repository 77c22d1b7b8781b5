package com.valrolio.videoconferenceonlinemeetings;

/**
 * A value change between two frames; endFrame is null for the last keyframe.
 */
public class AnimationKeyframe {
    public Object startValue;
    public Object endValue;
    public float startFrame;
    public Float endFrame;
}
