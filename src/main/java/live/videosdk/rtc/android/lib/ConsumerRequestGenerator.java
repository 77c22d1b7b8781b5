/*
 * Builds a pause request for type 0, or a resume request for any other type, for one Consumer by
 * delegating to RoomClient fill methods that write into the JSON object passed to request.
 */
package live.videosdk.rtc.android.lib;

import io.github.garvitia.mediasoup.Consumer;

import org.json.JSONObject;

public final class ConsumerRequestGenerator implements Protoo.RequestGenerator {

  // Selects which request builder runs.
  public final int type;
  public final Consumer consumer;

  public ConsumerRequestGenerator(Consumer consumer, int type) {
    this.type = type;
    this.consumer = consumer;
  }

  @Override
  public final void request(JSONObject request) {
    switch (type) {
      case 0:
        RoomClient.fillPauseConsumerRequest(consumer, request);
        return;
      default:
        // Any nonzero type, not only 1, yields the resume request.
        RoomClient.fillResumeConsumerRequest(consumer, request);
        return;
    }
  }
}
