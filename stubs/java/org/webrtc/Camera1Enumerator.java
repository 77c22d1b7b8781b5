// Stand-in for WebRTC's Camera1Enumerator (no registry serves WebRTC for the JVM).
package org.webrtc;

public class Camera1Enumerator extends CameraEnumerator {
    public Camera1Enumerator(boolean captureToTexture) {
    }
}
