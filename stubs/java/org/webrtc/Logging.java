// Stand-in for WebRTC's Logging (no registry serves WebRTC for the JVM).
package org.webrtc;

public class Logging {
    public enum Severity {
        LS_VERBOSE,
        LS_INFO,
        LS_WARNING,
        LS_ERROR,
        LS_NONE
    }
}
