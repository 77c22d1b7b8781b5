// Stand-in for WebRTC's Camera2Enumerator (no registry serves WebRTC for the JVM).
package org.webrtc;

public class Camera2Enumerator extends CameraEnumerator {
    public Camera2Enumerator(android.content.Context context) {
    }

    public static boolean isSupported(android.content.Context context) {
        return true;
    }
}
