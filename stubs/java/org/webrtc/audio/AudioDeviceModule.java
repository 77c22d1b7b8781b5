// Stand-in for WebRTC's AudioDeviceModule (no registry serves WebRTC for the JVM).
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();
}
