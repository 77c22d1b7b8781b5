// Stand-in for WebRTC's EglBase (no registry serves WebRTC for the JVM): holds a context that renderers and codecs share.
package org.webrtc;

public class EglBase {
    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }

    public interface Context {
    }
}
