/*
 * Pairs a Transport with a string key and writes connect parameters into a request. Type 0 uses
 * the receive-transport listener's builder, and any other type uses SendTransportListener's.
 */
package live.videosdk.rtc.android.lib;

import io.github.garvitia.mediasoup.Transport;

import org.json.JSONObject;

public final class TransportStringRequestGenerator implements Protoo.RequestGenerator {

  // Selects which request builder runs.
  public final int type;
  public final Transport transport;
  public final String key;

  public TransportStringRequestGenerator(Transport transport, String key, int type) {
    this.type = type;
    this.transport = transport;
    this.key = key;
  }

  @Override
  public final void request(JSONObject request) {
    switch (type) {
      case 0:
        RoomClient.RecvTransportListener.fillConnectRequest(transport, key, request);
        return;
      // Every nonzero type, negatives included, goes to the send-side builder.
      default:
        SendTransportListener.putConnectParams(transport, key, request);
        return;
    }
  }
}
