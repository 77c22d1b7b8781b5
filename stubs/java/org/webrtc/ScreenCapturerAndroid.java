// Stand-in for WebRTC's ScreenCapturerAndroid (no registry serves WebRTC for the JVM): starts and stops; delivers no frames.
package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final Intent permissionResultData;
    private final MediaProjection.Callback callback;
    private CapturerObserver observer;
    private boolean capturing;

    public ScreenCapturerAndroid(Intent permissionResultData, MediaProjection.Callback callback) {
        this.permissionResultData = permissionResultData;
        this.callback = callback;
    }

    public void initialize(SurfaceTextureHelper helper, android.content.Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    /**
     * Size and framerate are ignored and no MediaProjection is made from the permission data,
     * unlike WebRTC's capturer.
     */
    public synchronized void startCapture(int width, int height, int framerate) {
        if (observer == null) throw new IllegalStateException("ScreenCapturerAndroid must be initialized before calling startCapture.");
        capturing = true;
        observer.onCapturerStarted(true);
    }

    public synchronized void stopCapture() {
        if (!capturing) return;
        capturing = false;
        observer.onCapturerStopped();
        callback.onStop();
    }

    public void dispose() {
        stopCapture();
    }

    public boolean isScreencast() {
        return true;
    }
}
