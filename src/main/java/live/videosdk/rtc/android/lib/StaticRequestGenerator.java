/*
 * Fills requests that need nothing but the JSON object itself, choosing among five static
 * RoomClient builders by type. The instance holds only its final type and keeps no per-request
 * state.
 */
package live.videosdk.rtc.android.lib;

import org.json.JSONObject;

public final class StaticRequestGenerator implements Protoo.RequestGenerator {

  // Selects which request builder runs.
  public final int type;

  public StaticRequestGenerator(int type) {
    this.type = type;
  }

  @Override
  public final void request(JSONObject request) {
    switch (type) {
      case 0:
        RoomClient.fillPingRequest(request);
        return;
      case 1:
        RoomClient.fillStatsRequest(request);
        return;
      case 2:
        RoomClient.fillSessionRequest(request);
        return;
      case 3:
        RoomClient.fillParticipantsRequest(request);
        return;
      // Type 4 and every value outside 0 to 3 yield the room-state request.
      default:
        RoomClient.fillRoomStateRequest(request);
        return;
    }
  }
}
