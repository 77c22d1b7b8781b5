/*
 * Animates a point along the path stored in each keyframe, returning the position at the
 * keyframe's progress fraction of that path's length. A keyframe without a path yields its start
 * value, and a value callback can override the result.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathKeyframeAnimation extends KeyframeAnimationBase {

    /**
     * tempPoint and tempPosition are reused on every call, so the PointF returned in the path case
     * is overwritten by the next call; callers that keep it must copy it.
     */
    public final PointF tempPoint;
    public final float[] tempPosition;
    public final PathMeasure pathMeasure;
    /**
     * Keyframe whose path is currently loaded into pathMeasure.
     */
    public PathAnimationKeyframe lastKeyframe;

    public PathKeyframeAnimation(List list) {
        super(list);
        this.tempPoint = new PointF();
        this.tempPosition = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public final Object getValue(AnimationKeyframe keyframe, float keyframeProgress) {
        PathAnimationKeyframe pathKeyframe = (PathAnimationKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        // The callback gets the frame range, both end points and the linear, keyframe and overall
        // progress; a non-null result is returned, and null falls through to the path.
        if (this.valueCallback != null) {
            PointF point = (PointF) pathKeyframe.startValue;
            PointF endPoint = (PointF) pathKeyframe.endValue;
            PointF returnValue = (PointF) this.valueCallback.resolveValue(pathKeyframe.startFrame, pathKeyframe.endFrame, point, endPoint, getLinearProgress(), keyframeProgress, this.progress);
            if (returnValue != null) {
                return returnValue;
            }
        }
        // Re-measuring is skipped while calls stay on one keyframe, and false keeps the path open.
        if (this.lastKeyframe != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastKeyframe = pathKeyframe;
        }
        // The distance is length times progress: on a 200-unit path, 0.25 gives the point 50 units
        // along. Null skips the tangent.
        this.pathMeasure.getPosTan(this.pathMeasure.getLength() * keyframeProgress, this.tempPosition, null);
        this.tempPoint.set(this.tempPosition[0], this.tempPosition[1]);
        return this.tempPoint;
    }
}
