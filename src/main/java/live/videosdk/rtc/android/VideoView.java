/*
 * Displays at most one WebRTC video track by registering the view as that track's sink; addTrack
 * detaches any previous track before attaching, and releaseSurfaceViewRenderer detaches before
 * releasing the renderer.
 */
package live.videosdk.rtc.android;

import android.content.Context;
import android.util.AttributeSet;

import live.videosdk.rtc.android.lib.PeerConnectionUtils;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * Shows one video track at a time.
 */
public class VideoView extends SurfaceViewRenderer {
    private VideoTrack videoTrack;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the track shown, if any.
     */
    public void addTrack(VideoTrack track) {
        removeTrack();
        // The renderer is initialised with the shared EGL context only when the first track
        // arrives.
        if (!isInitialized()) {
            init(PeerConnectionUtils.getEglContext(), null);
        }
        videoTrack = track;
        track.addSink(this);
    }

    public void removeTrack() {
        if (videoTrack != null) {
            videoTrack.removeSink(this);
            videoTrack = null;
        }
        // Cleared even when no track was attached, so the last frame shown does not linger.
        clearImage();
    }

    public void releaseSurfaceViewRenderer() {
        removeTrack();
        release();
    }
}
