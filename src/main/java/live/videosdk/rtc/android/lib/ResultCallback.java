/*
 * Callback adapter for SendTransportListener: type 0 logs the accepted value as a connect response
 * string, and any other type logs it as a connect error Throwable.
 */
package live.videosdk.rtc.android.lib;

import com.valrolio.videoconferenceonlinemeetings.Callback;

public final class ResultCallback implements Callback {

  // 0 handles a response string, anything else an error.
  public final int type;

  public final SendTransportListener owner;

  public ResultCallback(SendTransportListener owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override public final void accept(Object p0) {
    switch (this.type) {
      case 0:
        // The value is cast only at call time, so the type chosen at construction must match what
        // the caller passes.
        this.owner.logConnectResponse((String) p0);
        break;
      default:
        this.owner.logConnectError((Throwable) p0);
        break;
    }
  }
}
