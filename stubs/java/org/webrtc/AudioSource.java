// Stand-in for WebRTC's AudioSource (no registry serves WebRTC for the JVM).
package org.webrtc;

public class AudioSource {
    final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    /** Nothing is captured, so there is nothing to release. */
    public void dispose() {
    }
}
