/*
 * Receives callbacks from the signaling peer and turns them into RoomClient actions and
 * RoomEventListener calls. Except for onOpen, each callback posts its work to
 * roomClient.mWorkHandler, so the handling runs on that handler's thread in arrival order instead
 * of on the caller's thread. onOpen announces CONNECTED and requests entry, and the entryResponded
 * notification then starts joinImpl when the local peer is allowed in. A disconnect releases only
 * the transports, while a failure first closes whichever of the mic, webcam and screen-share
 * producers exist. Incoming requests are dispatched to RoomClient by method name.
 */
package live.videosdk.rtc.android.lib;

import android.content.Intent;

import com.valrolio.videoconferenceonlinemeetings.Span;
import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.PeerListener;
import com.valrolio.videoconferenceonlinemeetings.RequestResponder;
import com.valrolio.videoconferenceonlinemeetings.RequestResponderImpl;
import com.valrolio.videoconferenceonlinemeetings.SpanEventAttributes;
import com.valrolio.videoconferenceonlinemeetings.LifecycleHolder;
import com.valrolio.videoconferenceonlinemeetings.ProtooNotification;
import com.valrolio.videoconferenceonlinemeetings.IncomingRequest;

import java.util.HashMap;

import live.videosdk.rtc.android.CustomStreamTrack;
import live.videosdk.rtc.android.ScreenShareService;
import live.videosdk.rtc.android.Singleton;
import live.videosdk.rtc.android.lib.model.Me;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;

import org.json.JSONObject;

class SignalingListener implements PeerListener {
   final RoomClient roomClient;

   public SignalingListener(RoomClient client) {
      this.roomClient = client;
   }

   /**
    * Checked again here because mClosed can change between the post in onClose and this run.
    */
   void handleClose() {
      if (!this.roomClient.mClosed) {
         this.roomClient.close();
      }
   }

   /**
    * Keeps the local producers and only runs disposeTransportDevice; compare handleFail, which
    * closes the producers first.
    */
   void handleDisconnected() {
      for (RoomEventListener listener : Singleton.getListeners()) {
         listener.onMeetingStateChanged("DISCONNECTED");
      }

      try {
         if (this.roomClient.videoSDKTelemetry != null) {
            this.roomClient.videoSDKTelemetry.traceAutoComplete("Meeting is in DISCONNECTED State", null, null, SpanEventAttributes.OK, "SUCCESS");
         }
      } catch (Exception e) {
         LifecycleHolder logger = AppLogger.tag("VideoSDK");
         logger.logError(e.getMessage());
      }

      this.roomClient.mStore.addNotify("error", "WebSocket disconnected");
      // The room goes back to CONNECTING rather than closing, and disposeTransportDevice is given
      // a null argument.
      this.roomClient.mStore.setRoomState(RoomClient.ConnectionState.CONNECTING);
      this.roomClient.disposeTransportDevice(null);
   }

   /**
    * Every notification goes to roomClient.handleNotification first, and only entryResponded gets
    * the join handling below. A missing id makes getString throw, which the outer catch logs,
    * while a missing decision reads as an empty string and so takes the denied branch.
    */
   void handleEntryNotification(ProtooNotification notification) {
      try {
         this.roomClient.handleNotification(notification);
         if ("entryResponded".equals(notification.method)) {
            JSONObject data = notification.data;
            String peerId = data.getString("id");
            String decision = data.optString("decision");
            String sessionId = data.optString("sessionId");
            String localId = this.roomClient.mStore.getMe().getValue().getId();
            Span span = null;

            try {
               // The span is traced only when joinSpan exists to parent it, and its peerId
               // attribute holds the local id, not the notification's id.
               HashMap attributes = new HashMap<>();
               attributes.put("peerId", localId);
               attributes.put("decision", decision);
               attributes.put("sessionId", sessionId);
               if (this.roomClient.joinSpan != null) {
                  span = this.roomClient.videoSDKTelemetry.trace("Protoo Noti: entryResponded", attributes, this.roomClient.joinSpan);
               }
            } catch (Exception e) {
               LifecycleHolder logger = AppLogger.tag("VideoSDK");
               logger.logError(e.getMessage());
            }

            // Only join when the response is addressed to the local peer and was accepted
            if (peerId.equals(localId) && decision.equals("allowed")) {
               // Posting to the same work handler queues joinImpl to run after this notification's
               // handling has finished.
               this.roomClient.mWorkHandler.post(() -> this.roomClient.joinImpl());
               if (span != null) {
                  try {
                     this.roomClient.videoSDKTelemetry.completeSpan(span, SpanEventAttributes.OK, "EntryResponded Received");
                  } catch (Exception e) {
                     LifecycleHolder logger = AppLogger.tag("VideoSDK");
                     logger.logError(e.getMessage());
                  }
               }
            } else if (span != null) {
               try {
                  this.roomClient.videoSDKTelemetry.completeSpan(span, SpanEventAttributes.ERROR, "Join Request Denied");
               } catch (Exception e) {
                  LifecycleHolder logger = AppLogger.tag("VideoSDK");
                  logger.logError(e.getMessage());
               }
            }
         }
      } catch (Exception e) {
         VideoSDKLogs.createLog("handleNotificationError \n " + e.getMessage(), "ERROR");
         AppLogger.error(e);
      }
   }

   /**
    * Unlike a disconnect, a failed connection tears down every local producer before disposing the
    * transports. Each producer block follows the same order: stop the capture source, close the
    * producer, remove it from the store, pass its id to listeners, then clear the field. The field
    * is cleared last because getId() supplies the id and cannot be called once the field is null.
    */
   void handleFail() {
      // Listeners hear FAILED before any teardown, so the producer fields are still set while
      // their callbacks run.
      for (RoomEventListener listener : Singleton.getListeners()) {
         listener.onMeetingStateChanged("FAILED");
      }

      try {
         if (this.roomClient.videoSDKTelemetry != null) {
            this.roomClient.videoSDKTelemetry.traceAutoComplete("Meeting is in FAILED State", null, null, SpanEventAttributes.ERROR, "Protoo Connection Failed");
         }
      } catch (Exception e) {
         LifecycleHolder logger = AppLogger.tag("VideoSDK");
         logger.logError(e.getMessage());
      }

      this.roomClient.mStore.addNotify("error", "WebSocket connection failed");
      this.roomClient.mStore.setRoomState(RoomClient.ConnectionState.CONNECTING);
      if (this.roomClient.mMicProducer != null) {
         // The default audio source is stopped only when a local audio track was set; custom
         // tracks are checked separately below.
         if (this.roomClient.mLocalAudioTrack != null) {
            this.roomClient.mPeerConnectionUtils.stopAudioSource();
            this.roomClient.mLocalAudioTrack = null;
         }

         if (this.roomClient.mCustomMediasStreamTracks != null) {
            if (this.roomClient.mCustomMediasStreamTracks.containsKey("micTrack")) {
               this.roomClient.mCustomMediasStreamTracks.get("micTrack").getPeerConnectionUtils().stopAudioSource();
               this.roomClient.mCustomMediasStreamTracks.remove("micTrack");
            }

            if (this.roomClient.mCustomMediasStreamTracks.containsKey("mic")) {
               // The current custom mic track is stored under oldMicTrack before the mic key is
               // removed, so the object stays reachable in the map after its source is stopped.
               this.roomClient.mCustomMediasStreamTracks.put("oldMicTrack", this.roomClient.mCustomMediasStreamTracks.get("mic"));
               this.roomClient.mCustomMediasStreamTracks.get("mic").getPeerConnectionUtils().stopAudioSource();
               this.roomClient.mCustomMediasStreamTracks.remove("mic");
            }
         }

         if (this.roomClient.mMicProducer != null) {
            if (this.roomClient.mMicProducer.isPaused()) {
               this.roomClient.mMicProducer.resume();
            }

            this.roomClient.mMicProducer.close();
         }

         this.roomClient.mStore.removeProducer(this.roomClient.mMicProducer.getId());
         for (RoomEventListener listener : Singleton.getListeners()) {
            listener.onProducerRemove(this.roomClient.mMicProducer.getId());
         }

         this.roomClient.mMicProducer = null;
      }

      if (this.roomClient.mCamProducer != null) {
         if (this.roomClient.mCustomMediasStreamTracks != null) {
            if (this.roomClient.mCustomMediasStreamTracks.containsKey("videoTrack")) {
               this.roomClient.mCustomMediasStreamTracks.get("videoTrack").getPeerConnectionUtils().stopCapture();
               this.roomClient.mCustomMediasStreamTracks.remove("videoTrack");
            }

            if (this.roomClient.mCustomMediasStreamTracks.containsKey("video")) {
               // Same as the mic case: the custom video track is kept as oldVideoTrack after its
               // capture stops.
               this.roomClient.mCustomMediasStreamTracks.put("oldVideoTrack", this.roomClient.mCustomMediasStreamTracks.get("video"));
               this.roomClient.mCustomMediasStreamTracks.get("video").getPeerConnectionUtils().stopCapture();
               this.roomClient.mCustomMediasStreamTracks.remove("video");
            }
         }

         if (this.roomClient.mLocalVideoTrack != null) {
            this.roomClient.mPeerConnectionUtils.stopCapture();
            this.roomClient.mLocalVideoTrack = null;
         }

         this.roomClient.mCamProducer.close();
         this.roomClient.mStore.removeProducer(this.roomClient.mCamProducer.getId());
         for (RoomEventListener listener : Singleton.getListeners()) {
            listener.onProducerRemove(this.roomClient.mCamProducer.getId());
         }

         // The webcam flag is reset here; the mic and share blocks have no matching flag.
         this.roomClient.localWebcamOn = false;
         this.roomClient.mCamProducer = null;
      }

      if (this.roomClient.mShareProducer != null) {
         if (this.roomClient.mLocalScreenVideoTrack != null) {
            this.roomClient.mPeerConnectionUtils.stopScreenShareCapture();
            this.roomClient.mLocalScreenVideoTrack = null;
         }

         this.roomClient.mShareProducer.close();
         this.roomClient.mStore.removeProducer(this.roomClient.mShareProducer.getId());
         for (RoomEventListener listener : Singleton.getListeners()) {
            listener.onProducerRemove(this.roomClient.mShareProducer.getId());
         }

         this.roomClient.mShareProducer = null;

         // A failure to stop the screen-share service is only logged, so the rest of the teardown
         // still runs.
         try {
            this.roomClient.mContext.stopService(new Intent(this.roomClient.mContext, ScreenShareService.class));
         } catch (Exception e) {
            AppLogger.debug(e.getMessage());
         }
      }

      // Pending metric events are flushed before the transports are released; an empty event list
      // skips the flush.
      if (Singleton.getMetrics() != null && Singleton.getMetrics().events.size() > 0) {
         Singleton.getMetrics().flush();
      }

      // Transports are disposed last, after the producers on them have been closed.
      this.roomClient.disposeTransportDevice(null);
   }

   /**
    * Handlers that must answer the server receive the responder. disableMic and disableWebcam
    * receive a span instead, and close is carried out without a reply from this method. Any
    * exception is written to VideoSDKLogs and AppLogger.
    */
   private void handleRequest(IncomingRequest request, RequestResponder handler) {
      try {
         String method = request.method;
         // status is not reassigned in any branch, so both disable spans complete as OK.
         SpanEventAttributes status = SpanEventAttributes.OK;
         Span span = null;
         switch (method) {
            case "newConsumer":
               this.roomClient.onNewConsumer(request, handler);
               return;
            case "newDataConsumer":
               this.roomClient.onNewDataConsumer(request, handler);
               return;
            case "enableMic":
               this.roomClient.onEnableMic(request, handler);
               return;
            case "enableWebcam":
               this.roomClient.onEnableWebcam(request, handler);
               return;
            case "disableMic":
               try {
                  if (this.roomClient.videoSDKTelemetry != null) {
                     // Traced with no parent span, then passed to disableMic and completed once
                     // that call returns.
                     span = this.roomClient.videoSDKTelemetry.trace("Protoo REQ: disableMic", null, null);
                  }
               } catch (Exception e) {
                  LifecycleHolder logger = AppLogger.tag("VideoSDK");
                  logger.logError(e.getMessage());
               }

               this.roomClient.disableMic(span);
               if (span != null) {
                  try {
                     this.roomClient.videoSDKTelemetry.completeSpan(span, status, "DisableMic Request Completed");
                  } catch (Exception e) {
                     LifecycleHolder logger = AppLogger.tag("VideoSDK");
                     logger.logError(e.getMessage());
                  }
               }
               return;
            case "disableWebcam":
               try {
                  if (this.roomClient.videoSDKTelemetry != null) {
                     span = this.roomClient.videoSDKTelemetry.trace("Protoo REQ: disableWebcam", null, null);
                  }
               } catch (Exception e) {
                  LifecycleHolder logger = AppLogger.tag("VideoSDK");
                  logger.logError(e.getMessage());
               }

               this.roomClient.disableCam(span);
               if (span != null) {
                  try {
                     this.roomClient.videoSDKTelemetry.completeSpan(span, status, "DisableWebCam Request Completed");
                  } catch (Exception e) {
                     LifecycleHolder logger = AppLogger.tag("VideoSDK");
                     logger.logError(e.getMessage());
                  }
               }
               return;
            case "pinStateChanged":
               this.roomClient.onPinStateChanged(request, handler);
               return;
            case "statsData":
               // statsData gets only the responder; the request body is not passed on.
               this.roomClient.statsData(handler);
               return;
            case "close":
               this.roomClient.close();
               return;
            default:
               // An unknown method is rejected with a reason that names it, and it is also logged
               // as an error and as a warning.
               VideoSDKLogs.createLog("unknown protoo request.method \n " + method, "ERROR");
               String reason = "unknown protoo request.method " + method;
               ((RequestResponderImpl) handler).reject(reason);
               AppLogger.warn(method);
               return;
         }
      } catch (Exception e) {
         VideoSDKLogs.createLog("handleRequestError \n " + e.getMessage(), "ERROR");
         AppLogger.error(e);
      }
   }

   @Override
   public void onClose() {
      // Skips posting once the client is closed; handleClose repeats the check on the work thread.
      if (this.roomClient.mClosed) {
         return;
      }
      this.roomClient.mWorkHandler.post(() -> this.handleClose());
   }

   @Override
   public void onDisconnected() {
      // Posted so that the teardown runs on the work thread alongside the client's other state
      // changes.
      this.roomClient.mWorkHandler.post(() -> this.handleDisconnected());
   }

   @Override
   public void onFail() {
      this.roomClient.mWorkHandler.post(() -> this.handleFail());
   }

   @Override
   public void onNotification(ProtooNotification notification) {
      notification.data.toString();
      AppLogger.debug();
      this.roomClient.mWorkHandler.post(() -> this.handleEntryNotification(notification));
   }

   /**
    * Runs on the caller's thread, unlike the other callbacks; the entry request it sends is
    * answered by the entryResponded notification that handleEntryNotification handles.
    */
   @Override
   public void onOpen() {
      for (RoomEventListener listener : Singleton.getListeners()) {
         listener.onMeetingStateChanged("CONNECTED");
      }

      try {
         if (this.roomClient.videoSDKTelemetry != null) {
            this.roomClient.videoSDKTelemetry.traceAutoComplete("Meeting is in CONNECTED State", null, null, SpanEventAttributes.OK, "SUCCESS");
         }
      } catch (Exception e) {
         LifecycleHolder logger = AppLogger.tag("VideoSDK");
         logger.logError(e.getMessage());
      }

      this.roomClient.requestEntry();
   }

   @Override
   public void onRequest(IncomingRequest request, RequestResponder handler) {
      AppLogger.debug(request.data.toString());
      // The request and its responder are captured together, so the handler can still answer after
      // the post.
      this.roomClient.mWorkHandler.post(() -> this.handleRequest(request, handler));
   }
}
