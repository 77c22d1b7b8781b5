package live.videosdk.rtc.android.lib;

import org.webrtc.EglBase;

/**
 * The one EGL context that renderers, encoders and decoders share.
 */
public class SharedEglContext {
  private static SharedEglContext instance;
  private final EglBase eglBase = EglBase.create();

  public static synchronized SharedEglContext getInstance() {
    if (instance == null) {
      instance = new SharedEglContext();
    }
    return instance;
  }

  public EglBase.Context getContext() {
    return eglBase.getEglBaseContext();
  }
}
