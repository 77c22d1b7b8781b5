// Stand-in for WebRTC's PeerConnection (no registry serves WebRTC for the JVM): only its configuration types.
package org.webrtc;

import java.util.List;

public class PeerConnection {
    public static class IceServer {
        public final String uri, username, password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }
}
