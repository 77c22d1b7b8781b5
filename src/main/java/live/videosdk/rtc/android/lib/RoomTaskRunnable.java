package live.videosdk.rtc.android.lib;

public final class RoomTaskRunnable implements Runnable {

  // Selects which RoomClient$5 callback runs.
  public final int type;

  public final RoomClient$5 owner;

  public RoomTaskRunnable(RoomClient$5 owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override public final void run() {
    switch (this.type) {
      case 0:
        RoomClient$5.invokeNotificationJoin(this.owner);
        break;
      case 1:
        RoomClient$5.invokeDisconnected(this.owner);
        break;
      case 2:
        RoomClient$5.invokeClose(this.owner);
        break;
      default:
        RoomClient$5.invokeFail(this.owner);
        break;
    }
  }
}
