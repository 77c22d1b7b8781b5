// Stand-in for WebRTC's VideoSource (no registry serves WebRTC for the JVM): frames from the capturer go to its tracks.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource {
    final List<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private final boolean isScreencast;
    private volatile boolean disposed;
    private final CapturerObserver observer = new CapturerObserver() {
        public void onCapturerStarted(boolean success) {
        }

        public void onCapturerStopped() {
        }

        public void onFrameCaptured(VideoFrame frame) {
            if (disposed) return;
            for (VideoTrack track : tracks) track.deliver(frame);
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return observer;
    }

    public void dispose() {
        disposed = true;
        tracks.clear();
    }
}
