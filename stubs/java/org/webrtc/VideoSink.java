// Stand-in for WebRTC's VideoSink (no registry serves WebRTC for the JVM).
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
