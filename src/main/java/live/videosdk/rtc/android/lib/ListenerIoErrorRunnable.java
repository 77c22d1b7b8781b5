/*
 * Packages an IOException and a TaskCompletionListener as a Runnable: deliverIoError on
 * TemporaryFile$1 runs for type 0 and on TemporaryFile$2 for any other type. The fields are final
 * and set once, so run always uses the values given to the constructor.
 */
package live.videosdk.rtc.android.lib;

import java.io.IOException;

import live.videosdk.rtc.android.listeners.TaskCompletionListener;

public final class ListenerIoErrorRunnable implements Runnable {

  // Selects which TemporaryFile callback runs.
  public final int type;
  public final TaskCompletionListener listener;
  public final IOException error;

  public ListenerIoErrorRunnable(TaskCompletionListener listener, IOException error, int type) {
    this.type = type;
    this.listener = listener;
    this.error = error;
  }

  @Override public final void run() {
    switch (this.type) {
      case 0:
        TemporaryFile$1.deliverIoError(this.listener, this.error);
        break;
      default:
        TemporaryFile$2.deliverIoError(this.listener, this.error);
        break;
    }
  }
}
