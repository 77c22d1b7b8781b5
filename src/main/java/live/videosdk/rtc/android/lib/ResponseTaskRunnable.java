/*
 * Carries a listener and a response as plain Objects and casts them by type when run. Types 0 and
 * 1 deliver an OkHttp Response to a TaskCompletionListener through TemporaryFile$1 or
 * TemporaryFile$2. Any other type hands a ProtooNotification to a SignalingListener's
 * entry-notification handler.
 */
package live.videosdk.rtc.android.lib;

import com.valrolio.videoconferenceonlinemeetings.ProtooNotification;

import live.videosdk.rtc.android.listeners.TaskCompletionListener;

import okhttp3.Response;

public final class ResponseTaskRunnable implements Runnable {

  // Selects which callback runs and how the two arguments are cast.
  public final int type;
  public final Object listener;
  public final Object response;

  public ResponseTaskRunnable(Object listener, Object response, int type) {
    this.type = type;
    this.listener = listener;
    this.response = response;
  }

  @Override public final void run() {
    switch (this.type) {
      case 0:
        TemporaryFile$1.deliverResponse((TaskCompletionListener) this.listener, (Response) this.response);
        break;
      case 1:
        TemporaryFile$2.deliverResponse((TaskCompletionListener) this.listener, (Response) this.response);
        break;
      // Every type above 1, and any negative type, ends here, so listener must be a
      // SignalingListener and response a ProtooNotification, or the casts throw.
      default:
        ((SignalingListener) this.listener).handleEntryNotification((ProtooNotification) this.response);
        break;
    }
  }
}
