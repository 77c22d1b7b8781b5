/*
 * Packages a message string and a TaskCompletionListener as a Runnable that, when run, passes the
 * message to deliverMessage on TemporaryFile$1 for type 0 or on TemporaryFile$2 for any other
 * type. The listener sees nothing until run is called.
 */
package live.videosdk.rtc.android.lib;

import live.videosdk.rtc.android.listeners.TaskCompletionListener;

public final class ListenerMessageRunnable implements Runnable {

  // Selects which TemporaryFile callback runs.
  public final int type;
  public final TaskCompletionListener listener;
  public final String message;

  public ListenerMessageRunnable(TaskCompletionListener listener, String message, int type) {
    this.type = type;
    this.listener = listener;
    this.message = message;
  }

  @Override public final void run() {
    switch (this.type) {
      case 0:
        TemporaryFile$1.deliverMessage(this.listener, this.message);
        break;
      default:
        TemporaryFile$2.deliverMessage(this.listener, this.message);
        break;
    }
  }
}
