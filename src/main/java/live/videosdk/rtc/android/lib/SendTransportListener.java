/*
 * Answers the mediasoup send transport's callbacks by passing them to the signaling server through
 * the owning RoomClient. When the transport is about to connect, onConnect sends a
 * connectWebRtcTransport request with the transport id and DTLS parameters. When a track is
 * produced, onProduce sends the produce parameters and hands the returned producer id back to the
 * transport. Both stop early once roomClient.mClosed is set. The connect, state-change and produce
 * callbacks each record a telemetry event first, and a telemetry failure is only logged, so it
 * cannot stop the signaling.
 */
package live.videosdk.rtc.android.lib;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.SpanEventAttributes;
import com.valrolio.videoconferenceonlinemeetings.LifecycleHolder;
import com.valrolio.videoconferenceonlinemeetings.StringUtils;
import com.valrolio.videoconferenceonlinemeetings.ResponseHandler;
import com.valrolio.videoconferenceonlinemeetings.CompositeDisposable;
import com.valrolio.videoconferenceonlinemeetings.ProtooRequest;

import io.github.garvitia.mediasoup.SendTransport;
import io.github.garvitia.mediasoup.Transport;

import org.json.JSONObject;

class SendTransportListener implements SendTransport.Listener {
   final RoomClient roomClient;
   private String listenerTAG;

   public SendTransportListener(RoomClient client) {
      this.roomClient = client;
      this.listenerTAG = "RoomClient_SendTrans";
   }

   /**
    * Fills the JSON body that mProtoo.request passes in; the DTLS parameters arrive as a string
    * and are converted with JsonUtils.toJsonObject before being stored.
    */
   static void putConnectParams(Transport transport, String dtlsParameters, JSONObject object) {
      JsonUtils.jsonPut(object, "transportId", transport.getId());
      JsonUtils.jsonPut(object, "dtlsParameters", JsonUtils.toJsonObject(dtlsParameters));
   }

   void logConnectResponse(String response) {
      AppLogger.debug(StringUtils.concat("connectWebRtcTransport res: ", response));
   }

   void logConnectError(Throwable error) {
      this.roomClient.logError("connectWebRtcTransport for mSendTransport failed", error);
   }

   /**
    * Adds kind to the transport id and converts rtpParameters and appData in the same way as the
    * DTLS string.
    */
   static void putProduceParams(Transport transport, String kind, String rtpParameters, String appData, JSONObject object) {
      JsonUtils.jsonPut(object, "transportId", transport.getId());
      JsonUtils.jsonPut(object, "kind", kind);
      JsonUtils.jsonPut(object, "rtpParameters", JsonUtils.toJsonObject(rtpParameters));
      JsonUtils.jsonPut(object, "appData", JsonUtils.toJsonObject(appData));
   }

   @Override
   public void onConnect(Transport transport, String dtlsParameters) {
      // After the client has closed, no connect request is sent from here.
      if (this.roomClient.mClosed) {
         return;
      }
      AppLogger.debug();

      try {
         if (this.roomClient.videoSDKTelemetry != null) {
            this.roomClient.videoSDKTelemetry.traceAutoComplete("this._sendTransport `connect` Event : Transport is about to establish the ICE+DTLS connection", null, null, SpanEventAttributes.OK, "SUCCESS");
         }
      } catch (Exception e) {
         LifecycleHolder logger = AppLogger.tag("VideoSDK");
         logger.logError(e.getMessage());
      }

      CompositeDisposable disposables = this.roomClient.mCompositeDisposable;
      // The lambda fills the request's body; a response is only logged, and a failure goes to
      // roomClient.logError rather than being rethrown.
      ProtooRequest request = this.roomClient.mProtoo.request("connectWebRtcTransport", object -> putConnectParams(transport, dtlsParameters, object));
      ResponseHandler handler = new ResponseHandler(response -> this.logConnectResponse(response), error -> this.logConnectError(error));
      request.subscribe(handler);
      // The handler is added to the client's shared disposable set, so this subscription is held
      // with the client's others.
      disposables.add(handler);
   }

   @Override
   public void onConnectionStateChange(Transport transport, String connectionState) {
      AppLogger.debug(StringUtils.concat("onConnectionStateChange: ", connectionState));

      try {
         if (this.roomClient.videoSDKTelemetry != null) {
            this.roomClient.videoSDKTelemetry.traceAutoComplete("_sendTransport Event connectionStateChange " + connectionState, null, null, SpanEventAttributes.OK, "SUCCESS");
         }
      } catch (Exception e) {
         LifecycleHolder logger = AppLogger.tag("VideoSDK");
         logger.logError(e.getMessage());
      }
   }

   @Override
   public String onProduce(Transport transport, String kind, String rtpParameters, String appData) {
      // A closed client returns an empty id instead of contacting the server.
      if (this.roomClient.mClosed) {
         return "";
      }
      AppLogger.debug("onProduce() ");

      try {
         if (this.roomClient.videoSDKTelemetry != null) {
            this.roomClient.videoSDKTelemetry.traceAutoComplete("this._sendTransport `produce` Event : Transmit information about a new producer", null, null, SpanEventAttributes.OK, "SUCCESS");
         }
      } catch (Exception e) {
         LifecycleHolder logger = AppLogger.tag("VideoSDK");
         logger.logError(e.getMessage());
      }

      Object[] args = new Object[1];
      // Unlike onConnect, which subscribes and returns at once, this callback must return the
      // producer id, so it takes the id as the direct return value of fetchProduceId.
      String producerId = this.roomClient.fetchProduceId(object -> putProduceParams(transport, kind, rtpParameters, appData, object));
      args[0] = StringUtils.concat("producerId: ", producerId);
      AppLogger.debug(args);
      return producerId;
   }

   @Override
   public String onProduceData(Transport transport, String sctpStreamParameters, String label, String protocol, String appData) {
      return null;
   }
}
