// Stand-in for WebRTC's AudioTrack (no registry serves WebRTC for the JVM).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }
}
