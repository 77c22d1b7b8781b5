// Stand-in for WebRTC's DefaultVideoDecoderFactory (no registry serves WebRTC for the JVM).
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
