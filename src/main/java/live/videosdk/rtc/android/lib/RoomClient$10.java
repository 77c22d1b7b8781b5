package live.videosdk.rtc.android.lib;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.ProtooRequest;
import com.valrolio.videoconferenceonlinemeetings.ResponseHandler;
import com.valrolio.videoconferenceonlinemeetings.SpanEventAttributes;

import io.github.garvitia.mediasoup.RecvTransport;
import io.github.garvitia.mediasoup.Transport;

import org.json.JSONObject;

/**
 * Receive-transport listener that sends the DTLS parameters to the server over protoo when the
 * transport asks to connect.
 */
class RoomClient$10 implements RecvTransport.Listener {
    final RoomClient roomClient;
    private String listenerTAG = "RoomClient_RecvTrans";

    public RoomClient$10(RoomClient roomClient) {
        this.roomClient = roomClient;
    }

    @Override
    public void onConnect(Transport transport, String dtlsParameters) {
        // No connect request is sent once the client is closed. State changes below are still
        // logged either way.
        if (!roomClient.mClosed) {
            AppLogger.log("onConnect()");
            // Telemetry errors are caught and only logged, so they can never stop the connect
            // request that follows.
            try {
                if (roomClient.videoSDKTelemetry != null) {
                    roomClient.videoSDKTelemetry.traceAutoComplete("this._recvTransport `connect` Event : Receive Transport is about to establish the ICE+DTLS connection", null, null, SpanEventAttributes.OK, "SUCCESS");
                }
            } catch (Exception exception) {
                AppLogger.getLogger("VideoSDK").log(exception.getMessage());
            }
            ProtooRequest request = roomClient.mProtoo.request("connectWebRtcTransport", new TransportStringRequestGenerator(transport, dtlsParameters, 0));
            // Codes 0 and 1 choose whether the callback runs the success or the failure path for
            // this listener.
            ResponseHandler responseHandler = new ResponseHandler(new CompletionCallback(this, 0 /* SUCCESS */), new CompletionCallback(this, 1 /* Failure */));
            request.subscribe(responseHandler);
            // Registering the handler with the composite disposes it along with the client's other
            // subscriptions.
            this.roomClient.mCompositeDisposable.add(responseHandler);
        }
    }

    @Override
    public void onConnectionStateChange(Transport transport, String s) {
        AppLogger.log("onConnectionStateChange: " + s);
        try {
            if (this.roomClient.videoSDKTelemetry != null) {
                this.roomClient.videoSDKTelemetry.traceAutoComplete("_recvTransport Event connectionStateChange " + s, null, null, SpanEventAttributes.OK, "SUCCESS");
            }
        } catch (Exception e) {
            AppLogger.getLogger("VideoSDK").log(e.getMessage());
        }
    }

    // Success callback of the connectWebRtcTransport request.
    public static void onConnectResponse(RoomClient$10 listener, String response) {
        AppLogger.log("connectWebRtcTransport res: " + response);
    }

    // Failure callback of the connectWebRtcTransport request.
    public static void onConnectFailure(RoomClient$10 listener, Throwable throwable) {
        listener.roomClient.logError("connectWebRtcTransport for mRecvTransport failed", throwable);
    }

    // Fills the body of the connectWebRtcTransport request.
    public static void fillConnectRequest(Transport transport, String dtlsParameters, JSONObject request) {
        JsonUtils.jsonPut(request, "transportId", transport.getId());
        // dtlsParameters arrives as a JSON string and is sent as a nested object, not as a string
        // field.
        JsonUtils.jsonPut(request, "dtlsParameters", JsonUtils.toJsonObject(dtlsParameters));
    }
}
