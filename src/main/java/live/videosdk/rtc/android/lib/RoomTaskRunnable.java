/*
 * Runs one step on a SignalingListener when executed: type 0 calls joinImpl on its RoomClient, 1
 * runs the disconnected handler, 2 the close handler, and anything else the failure handler.
 */
package live.videosdk.rtc.android.lib;

public final class RoomTaskRunnable implements Runnable {

  // Selects which SignalingListener callback runs.
  public final int type;

  public final SignalingListener owner;

  public RoomTaskRunnable(SignalingListener owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override public final void run() {
    switch (this.type) {
      case 0:
        // Reaches through owner's roomClient field, so that field must be non-null by the time
        // this runs.
        this.owner.roomClient.joinImpl();
        break;
      case 1:
        this.owner.handleDisconnected();
        break;
      case 2:
        this.owner.handleClose();
        break;
      default:
        this.owner.handleFail();
        break;
    }
  }
}
