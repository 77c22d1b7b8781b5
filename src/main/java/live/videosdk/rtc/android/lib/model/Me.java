/*
 * Holds the local peer's id, fixed when the object is built.
 */
package live.videosdk.rtc.android.lib.model;

/**
 * The local peer.
 */
public class Me {
  private final String id;

  public Me(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
