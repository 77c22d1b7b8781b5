/*
 * Adapts a one-argument Callback to a RoomClient.RecvTransportListener: type 0 treats the value as
 * a response String for onConnectResponse, and any other type treats it as a Throwable for
 * onConnectFailure.
 */
package live.videosdk.rtc.android.lib;

import com.valrolio.videoconferenceonlinemeetings.Callback;

public final class CompletionCallback implements Callback {

  // 0 handles a result string, anything else a failure.
  public final int type;

  public final RoomClient.RecvTransportListener owner;

  public CompletionCallback(RoomClient.RecvTransportListener owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void accept(Object p0) {
    switch (this.type) {
      case 0:
        // The cast happens only here, so a type-0 instance given a non-String fails inside accept.
        RoomClient.RecvTransportListener.onConnectResponse(this.owner, (String) p0);
        return;
      default:
        RoomClient.RecvTransportListener.onConnectFailure(this.owner, (Throwable) p0);
        return;
    }
  }
}
