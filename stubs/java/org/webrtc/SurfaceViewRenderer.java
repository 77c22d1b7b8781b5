// Stand-in for WebRTC's SurfaceViewRenderer (no registry serves WebRTC for the JVM): a plain View that counts the frames it is given.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SurfaceViewRenderer extends View implements VideoSink {
    private boolean mirror, overlay, initialized;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private volatile int frames;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The EGL context and events are ignored, so onFirstFrameRendered never fires, unlike WebRTC's
     * renderer.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        this.overlay = isMediaOverlay;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Frames are only counted, never drawn.
        frames++;
        postInvalidate();
    }

    public void clearImage() {
        frames = 0;
        postInvalidate();
    }

    public void release() {
        initialized = false;
    }
}
