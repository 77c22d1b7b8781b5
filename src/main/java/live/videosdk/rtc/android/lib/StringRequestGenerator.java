/*
 * Fills a request whose only input is one string, sending it by type to one of ten RoomClient
 * builders (types 0 to 8 plus a default). Every branch reads the same message field, so what that
 * string must hold depends on which builder the type selects.
 */
package live.videosdk.rtc.android.lib;

import org.json.JSONObject;

public final class StringRequestGenerator implements Protoo.RequestGenerator {

  // Selects which request builder runs.
  public final int type;
  public final String message;

  public StringRequestGenerator(String message, int type) {
    this.type = type;
    this.message = message;
  }

  @Override
  public final void request(JSONObject request) {
    switch (type) {
      case 0:
        // Types 0 to 2 act on a producer, closing, pausing or resuming it, so for these the string
        // is whatever those builders use to identify it.
        RoomClient.fillCloseProducerRequest(message, request);
        return;
      case 1:
        RoomClient.fillPauseProducerRequest(message, request);
        return;
      case 2:
        RoomClient.fillResumeProducerRequest(message, request);
        return;
      case 3:
        RoomClient.fillPeerRequest(message, request);
        return;
      case 4:
        RoomClient.fillRemovePeerRequest(message, request);
        return;
      case 5:
        RoomClient.fillDisplayNameRequest(message, request);
        return;
      case 6:
        RoomClient.fillEntryResponseRequest(message, request);
        return;
      case 7:
        RoomClient.fillModeRequest(message, request);
        return;
      case 8:
        RoomClient.fillKeyFrameRequest(message, request);
        return;
      // Type 9 and every value outside 0 to 8 end here and produce the quality request.
      default:
        RoomClient.fillQualityRequest(message, request);
        return;
    }
  }
}
