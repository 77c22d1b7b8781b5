// Stand-in for WebRTC's AudioSource (no registry serves WebRTC for the JVM).
package org.webrtc;

public class AudioSource {
    final MediaConstraints constraints;
    private volatile boolean disposed;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }
}
