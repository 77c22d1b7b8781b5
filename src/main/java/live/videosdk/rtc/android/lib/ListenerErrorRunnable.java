/*
 * Wraps an Exception and a TaskCompletionListener in a Runnable so the delivery can be posted to
 * whatever thread or executor the caller picks. Nothing reaches the listener until run is invoked.
 */
package live.videosdk.rtc.android.lib;

import live.videosdk.rtc.android.listeners.TaskCompletionListener;

public final class ListenerErrorRunnable implements Runnable {

  // Selects which TemporaryFile callback runs.
  public final int type;
  public final TaskCompletionListener listener;
  public final Exception error;

  public ListenerErrorRunnable(TaskCompletionListener listener, Exception error, int type) {
    this.type = type;
    this.listener = listener;
    this.error = error;
  }

  @Override public final void run() {
    switch (this.type) {
      case 0:
        TemporaryFile$1.deliverError(this.listener, this.error);
        break;
      // Every nonzero type, negatives included, takes this branch.
      default:
        TemporaryFile$2.deliverError(this.listener, this.error);
        break;
    }
  }
}
