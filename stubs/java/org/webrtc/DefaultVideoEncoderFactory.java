// Stand-in for WebRTC's DefaultVideoEncoderFactory (no registry serves WebRTC for the JVM).
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public final boolean enableIntelVp8Encoder, enableH264HighProfile;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
        this.enableIntelVp8Encoder = enableIntelVp8Encoder;
        this.enableH264HighProfile = enableH264HighProfile;
    }
}
