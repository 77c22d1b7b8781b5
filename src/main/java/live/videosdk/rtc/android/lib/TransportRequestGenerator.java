/*
 * Holds up to four arguments for one of three request builders. Types 0 and 1 build recording and
 * composite requests from two strings, a JSONObject and a fourth value. Type 2 writes produce
 * parameters for a Transport through SendTransportListener. Fields are typed loosely and cast in
 * request, so the constructor used must match the builder the type selects.
 */
package live.videosdk.rtc.android.lib;

import io.github.garvitia.mediasoup.Transport;

import live.videosdk.rtc.android.lib.transcription.PostTranscriptionConfig;

import org.json.JSONObject;

public final class TransportRequestGenerator implements Protoo.RequestGenerator {

  // Selects which request builder runs.
  public final int type;
  public final Object data;
  public final String key;
  public final String title;
  public final Object value;

  /**
   * Always sets type 2, so instances built here take the default branch, where data is cast to
   * Transport and value to String, matching this constructor's parameters.
   */
  public TransportRequestGenerator(Transport data, String key, String title, String value) {
    this.type = 2;
    this.data = data;
    this.key = key;
    this.title = title;
    this.value = value;
  }

  /**
   * Meant for the recording and composite builders: type must be 0 or 1, since any other value
   * takes the branch that casts data to Transport.
   */
  public TransportRequestGenerator(
      String key, String title, JSONObject data, Object value, int type) {
    this.type = type;
    this.key = key;
    this.title = title;
    this.data = data;
    this.value = value;
  }

  @Override
  public final void request(JSONObject request) {
    switch (type) {
      case 0:
        // value is cast to PostTranscriptionConfig here but to JSONObject for type 1, so the class
        // of the fourth constructor argument depends on type.
        RoomClient.fillStartRecordingRequest(
            key, title, (JSONObject) data, (PostTranscriptionConfig) value, request);
        return;
      case 1:
        RoomClient.fillCompositeRequest(key, title, (JSONObject) data, (JSONObject) value, request);
        return;
      default:
        SendTransportListener.putProduceParams((Transport) data, key, title, (String) value, request);
        return;
    }
  }
}
