package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.Path;

/**
 * A keyframe whose point moves along a path.
 */
public class PathAnimationKeyframe extends AnimationKeyframe {
    public Path path;
}
