package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;

/**
 * An animation's composition and frame range; tasks queued before the composition is set run when
 * it is set.
 */
public class AnimatedDrawable {
    public Object composition;
    public final ArrayList<CompositionTask> pendingTasks = new ArrayList<>();
    public final FrameAnimator animator = new FrameAnimator();

    public void setComposition(Object composition) {
        this.composition = composition;
        ArrayList<CompositionTask> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (CompositionTask task : tasks) {
            task.run();
        }
    }

    /**
     * Holds the frame range that the animation plays.
     */
    public static final class FrameAnimator {
        public float minFrame;
        public float maxFrame;

        public void setMinAndMaxFrames(float minFrame, float maxFrame) {
            if (minFrame > maxFrame) {
                throw new IllegalArgumentException("minFrame (" + minFrame + ") must be <= maxFrame (" + maxFrame + ")");
            }
            this.minFrame = minFrame;
            this.maxFrame = maxFrame;
        }
    }
}
