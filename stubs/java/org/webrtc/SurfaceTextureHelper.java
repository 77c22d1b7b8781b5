// Stand-in for WebRTC's SurfaceTextureHelper (no registry serves WebRTC for the JVM): a named capture thread.
package org.webrtc;

import android.os.Handler;
import android.os.HandlerThread;

public class SurfaceTextureHelper {
    private final HandlerThread thread;
    private final Handler handler;

    private SurfaceTextureHelper(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public void stopListening() {
        handler.removeCallbacksAndMessages(null);
    }

    public void dispose() {
        thread.quitSafely();
    }
}
