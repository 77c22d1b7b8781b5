/*
 * Writes the body of an outgoing signalling request by passing the two stored arguments to one of
 * four RoomClient builders, picked by type. Both arguments are kept as Object and cast only when
 * request runs, so if type and argument classes don't match, a ClassCastException surfaces then
 * rather than at construction.
 */
package live.videosdk.rtc.android.lib;

import live.videosdk.rtc.android.lib.transcription.PostTranscriptionConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArgumentRequestGenerator implements Protoo.RequestGenerator {

  // Selects which request builder runs.
  public final int type;
  public final Object payload;
  public final Object data;

  public ArgumentRequestGenerator(Object payload, Object data, int type) {
    this.type = type;
    this.payload = payload;
    this.data = data;
  }

  /**
   * Takes data first and a JSONObject payload second; it fills the same fields as the other
   * constructor, so the two differ only in argument order and in the payload's static type.
   */
  public ArgumentRequestGenerator(Object data, JSONObject payload, int type) {
    this.type = type;
    this.data = data;
    this.payload = payload;
  }

  @Override
  public final void request(JSONObject request) {
    switch (type) {
      case 0:
        RoomClient.fillStartHlsRequest((JSONObject) payload, (PostTranscriptionConfig) data, request);
        return;
      case 1:
        RoomClient.fillPublishRequest((String) payload, (String) data, request);
        return;
      case 2:
        RoomClient.fillTopicRequest((String) data, (JSONObject) payload, request);
        return;
      default:
        // Any type other than 0, 1 or 2 lands here, including negatives, so data must then be a
        // JSONArray and payload a JSONObject.
        RoomClient.fillStartLivestreamRequest((JSONArray) data, (JSONObject) payload, request);
        return;
    }
  }
}
