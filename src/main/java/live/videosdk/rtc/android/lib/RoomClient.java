/*
 * Moves one participant through a meeting: join fetches the server config on a private worker
 * thread and opens the signalling peer, requestEntry asks to be let in, and once entry is granted
 * joinImpl loads the mediasoup device, creates both transports and joins. Producing media and
 * teardown are posted to mWorkHandler, so they run one at a time in posting order, while the
 * server's requests and notifications enter through the on* handlers and handleNotification.
 * Outcomes reach the app only through the listeners registered in Singleton. close runs once, sets
 * mClosed so queued work stops where it checks the flag, and ends by quitting the worker thread;
 * the static fill* methods build the data of outgoing requests.
 */
package live.videosdk.rtc.android.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.CompositeDisposable;
import com.valrolio.videoconferenceonlinemeetings.IncomingRequest;
import com.valrolio.videoconferenceonlinemeetings.MetricsCollector;
import com.valrolio.videoconferenceonlinemeetings.MetricsProbe;
import com.valrolio.videoconferenceonlinemeetings.ProtooException;
import com.valrolio.videoconferenceonlinemeetings.RequestResponder;
import com.valrolio.videoconferenceonlinemeetings.ProtooNotification;
import com.valrolio.videoconferenceonlinemeetings.ResponseHandler;
import com.valrolio.videoconferenceonlinemeetings.Span;
import com.valrolio.videoconferenceonlinemeetings.SpanEventAttributes;

import io.github.garvitia.mediasoup.Consumer;
import io.github.garvitia.mediasoup.Device;
import io.github.garvitia.mediasoup.MediasoupException;
import io.github.garvitia.mediasoup.Producer;
import io.github.garvitia.mediasoup.RecvTransport;
import io.github.garvitia.mediasoup.SendTransport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import live.videosdk.rtc.android.CustomStreamTrack;
import live.videosdk.rtc.android.ScreenShareService;
import live.videosdk.rtc.android.Singleton;
import live.videosdk.rtc.android.VideoSDK;
import live.videosdk.rtc.android.lib.lv.RoomStore;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKTelemetry;
import live.videosdk.rtc.android.lib.socket.WebSocketTransport;
import live.videosdk.rtc.android.lib.transcription.PostTranscriptionConfig;
import live.videosdk.rtc.android.lib.transcription.TranscriptionConfig;
import live.videosdk.rtc.android.listeners.TaskCompletionListener;
import live.videosdk.rtc.android.model.PubSubPublishOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import com.valrolio.videoconferenceonlinemeetings.ProtooRequest;
import io.github.garvitia.mediasoup.Transport;

/**
 * One participant's connection to a room: it fetches the server config, keeps the signalling peer
 * (events in SignalingListener), asks for entry, joins with a send and a receive transport, produces the
 * local mic, webcam and screen and consumes the others' media. Media work runs in order on
 * mWorkHandler; events go to Singleton's room event listeners.
 *
 * Requests it sends: requestEntry, getRouterRtpCapabilities, createWebRtcTransport,
 * connectWebRtcTransport, join, produce, closeProducer, pauseConsumer, resumeConsumer,
 * setConsumerQuality, setViewPort, pubsubPublish, enablePeerMic, disablePeerMic,
 * enablePeerWebcam, disablePeerWebcam, removePeer, pinStateChange, leave, endMeeting.
 */
public class RoomClient {

  public enum ConnectionState {
    NEW,
    CONNECTING,
    CONNECTED,
    CLOSED
  }

  /**
   * Set once by close and never cleared; volatile since it is also read off mWorkHandler, as in
   * the receive-transport listener.
   */
  volatile boolean mClosed;
  /**
   * Null until join has the config; assigned under the client's lock, and volatile so other
   * threads see the new peer.
   */
  volatile Protoo mProtoo;
  /**
   * Collects every request subscription so that close disposes them all at once.
   */
  final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  /**
   * Serial worker on a thread started per client by the constructor and quit at the end of close.
   */
  final Handler mWorkHandler;
  final RoomStore mStore;
  final Context mContext;
  final PeerConnectionUtils mPeerConnectionUtils = new PeerConnectionUtils();
  Device mMediasoupDevice;
  SendTransport mSendTransport;
  RecvTransport mRecvTransport;
  /**
   * Null while that media is not sent; enableMicImpl and enableCamImpl test this to avoid a second
   * producer.
   */
  Producer mMicProducer, mCamProducer, mShareProducer;
  org.webrtc.AudioTrack mLocalAudioTrack;
  org.webrtc.VideoTrack mLocalVideoTrack, mLocalScreenVideoTrack;
  /**
   * Custom tracks by key: the constructor's under "mic" and "video", tracks passed to enableMic
   * and enableCam under "micTrack" and "videoTrack". Concurrent because captureImage reads it on
   * the caller's thread.
   */
  final Map<String, CustomStreamTrack> mCustomMediasStreamTracks = new ConcurrentHashMap<>();
  /**
   * True only while a camera producer exists, unlike webcamEnabled, which records the request even
   * when producing fails.
   */
  boolean localWebcamOn;
  Span joinSpan;
  VideoSDKTelemetry videoSDKTelemetry;
  final String roomId, peerId;
  /**
   * close stops every probe still here; disableScreenShare removes and stops the "shareProducer"
   * entry.
   */
  final Map<String, MetricsProbe> mProbes = new ConcurrentHashMap<>();
  /**
   * Handed to the server unchanged by statsData.
   */
  final JSONObject stats = new JSONObject();
  final JSONObject latestStats = new JSONObject();
  private final String displayName, token, mode;
  private final JSONObject metaData;
  /**
   * Keyed by consumer id, like mConsumerPeers, which holds each consumer's sending peer;
   * onNewConsumer fills both and consumerClosed empties both.
   */
  private final Map<String, Consumer> mConsumers = new ConcurrentHashMap<>();
  private final Map<String, String> mConsumerPeers = new ConcurrentHashMap<>();
  private final AppRTCAudioManager mAudioManager;
  /**
   * Has no ICE servers until join replaces it with the config's list, which happens before
   * joinImpl creates any transport.
   */
  private PeerConnection.RTCConfiguration mRtcConfiguration = new PeerConnection.RTCConfiguration(new ArrayList<>());
  /**
   * The requested mic and webcam states; set by the constructor before joining so joinImpl knows
   * what to produce, then kept current by the enable and disable tasks.
   */
  private boolean micEnabled, webcamEnabled;

  /**
   * Only stores the settings and starts the worker thread named after the peer id; nothing is
   * fetched or sent until join. The custom tracks are copied entry by entry, so later changes to
   * the caller's map are not seen.
   */
  public RoomClient(Context context, String roomId, String peerId, String displayName, String token, String mode,
                    boolean micEnabled, boolean webcamEnabled, Map<String, CustomStreamTrack> customTracks, JSONObject metaData) {
    this.mContext = context;
    this.roomId = roomId;
    this.peerId = peerId;
    this.displayName = displayName;
    this.token = token;
    this.mode = mode;
    this.micEnabled = micEnabled;
    this.webcamEnabled = webcamEnabled;
    this.metaData = metaData;
    if (customTracks != null) {
      mCustomMediasStreamTracks.putAll(customTracks);
    }
    this.mStore = new RoomStore(peerId);
    this.mAudioManager = new AppRTCAudioManager(context);
    HandlerThread thread = new HandlerThread("RoomClient-" + peerId);
    thread.start();
    this.mWorkHandler = new Handler(thread.getLooper());
  }

  public RoomStore getStore() {
    return mStore;
  }

  public AppRTCAudioManager getAudioManager() {
    return mAudioManager;
  }

  private interface Event {
    void send(RoomEventListener listener);
  }

  /** Copies the list, so that a listener may unregister while it is told. */
  private static void emit(Event event) {
    // The copy is taken per event, so a listener added during delivery is told only from the next
    // event on.
    for (RoomEventListener listener : new ArrayList<>(Singleton.getListeners())) {
      event.send(listener);
    }
  }

  private static void emitError(long code, String message) {
    JSONObject error = new JSONObject();
    JsonUtils.jsonPut(error, "code", code);
    JsonUtils.jsonPut(error, "message", message);
    emit(listener -> listener.onError(error));
  }

  void logError(String message, Throwable throwable) {
    // Goes both to the local log and to the remote log at ERROR level, with the throwable's
    // message on its own line.
    AppLogger.logError(message, throwable);
    VideoSDKLogs.createLog(message + " \n " + throwable.getMessage(), "ERROR");
  }

  private void completeSpan(Span span, SpanEventAttributes status, String text) {
    // Ignored without a span or telemetry, so the joining path can pass null spans and telemetry
    // may be absent before the config arrives.
    if (span != null && videoSDKTelemetry != null) {
      videoSDKTelemetry.completeSpan(span, status, text);
    }
  }

  /** Sends a request whose answer is only logged. */
  private void send(String method, Protoo.RequestGenerator generator) {
    // Dropped silently before the peer exists or after close, so calls made before join or after
    // leaving send nothing.
    if (mProtoo == null || mClosed) return;
    ResponseHandler handler = new ResponseHandler(response -> AppLogger.debug(method, response), error -> logError(method + " failed", error));
    mProtoo.request(method, generator).subscribe(handler);
    // Added so that close disposes this subscription along with the others.
    mCompositeDisposable.add(handler);
  }

  /**
   * Fetches the server config off the main thread, then opens the signalling socket. Without a
   * config (no or a refused token, or no service) there is no signalling address, so the meeting
   * fails with INVALID_TOKEN instead of dialling anywhere else.
   */
  public void join() {
    mWorkHandler.post(() -> {
      if (mClosed) return;
      // The flag and CONNECTING are set before the blocking fetch; if no config comes back, close
      // then sets the flag to false and the state to CLOSED.
      Singleton.isUserInMeeting = true;
      mStore.setRoomState(ConnectionState.CONNECTING);
      JSONObject config = UrlFactory.getServerConfig(roomId, peerId, token, mode, UrlFactory.apiAddress());
      // Only the presence of baseUrl is checked; the socket address itself is read from protooUrl.
      if (!config.has("baseUrl")) {
        emitError(Errors.getErrorCodes().optInt("INVALID_TOKEN"), "Could not get the meeting's server config: the token is missing or refused");
        emit(listener -> listener.onMeetingStateChanged("FAILED"));
        close();
        return;
      }
      // These log settings are static, so they are shared by the whole process and overwritten by
      // every join.
      VideoSDKLogs.logConfig = config.optJSONObject("logs");
      VideoSDKLogs.jwtKey = config.optString("observabilityJwt");
      VideoSDKLogs.meetingId = roomId;
      VideoSDKLogs.peerId = peerId;
      videoSDKTelemetry = VideoSDKTelemetry.getInstance(roomId, peerId, config.optString("observabilityJwt"), config.optJSONObject("traces"), config.optJSONObject("metaData"));
      if (videoSDKTelemetry != null) {
        joinSpan = videoSDKTelemetry.trace("Join Meeting", null, null);
      }
      List<PeerConnection.IceServer> iceServers = new ArrayList<>();
      JSONArray servers = config.optJSONArray("iceServers");
      // A missing or non-array iceServers field leaves the list empty; each entry gives one server
      // from its urls, username and credential.
      for (int i = 0; servers != null && i < servers.length(); i++) {
        JSONObject server = servers.optJSONObject(i);
        iceServers.add(new PeerConnection.IceServer(server.optString("urls"), server.optString("username"), server.optString("credential")));
      }
      mRtcConfiguration = new PeerConnection.RTCConfiguration(iceServers);
      Singleton.setMetrics(new MetricsCollector(5000));
      // Audio routing is started here and stopped only in close.
      mAudioManager.start();
      // Built while holding the same lock as requestEntry, so a requestEntry called from the
      // socket's thread before the constructor returns waits until mProtoo is set.
      synchronized (this) {
        mProtoo = new Protoo(new WebSocketTransport(config.optString("protooUrl")), new SignalingListener(this));
      }
    });
  }

  /**
   * Called on the socket's thread when it opens: the answer comes as the entryResponded
   * notification. A refusal (such as an unknown room) fails the meeting with the server's code.
   */
  public synchronized void requestEntry() {
    // Success is only logged, since the decision arrives separately. A failure is posted to
    // mWorkHandler before reporting and closing, so it runs in order with the media work; an error
    // that is not a ProtooException is reported with code 0 and its message.
    ResponseHandler handler = new ResponseHandler(response -> AppLogger.debug("requestEntry", response), error -> mWorkHandler.post(() -> {
      ProtooException refusal = error instanceof ProtooException ? (ProtooException) error : new ProtooException(0, error.getMessage());
      emitError(refusal.errorCode, refusal.errorReason);
      close();
    }));
    mProtoo.request("requestEntry", new StringRequestGenerator(displayName, 5)).subscribe(handler);
    mCompositeDisposable.add(handler);
  }

  /**
   * Runs on mWorkHandler once entry is allowed: loads the device with the router's capabilities,
   * creates both transports, joins (meeting the peers already there) and produces the mic and
   * webcam when they are enabled.
   */
  void joinImpl() {
    // Returns at once when the meeting was closed while entry was pending.
    if (mClosed) return;
    try {
      // Each syncRequest below waits for its answer, so the steps run strictly in order, and any
      // failed request throws into the catch.
      mMediasoupDevice = new Device(PeerConnectionFactory.builder().createPeerConnectionFactory());
      mMediasoupDevice.load(mProtoo.syncRequest("getRouterRtpCapabilities", new RoomClientRequestGenerator(this, 1)));
      // An empty or unparsable answer becomes an empty object, so absent fields reach the
      // transport as empty strings instead of failing here.
      JSONObject info = JsonUtils.toJsonObject(mProtoo.syncRequest("createWebRtcTransport", new RoomClientRequestGenerator(this, 2)));
      mSendTransport = mMediasoupDevice.createSendTransport(new SendTransportListener(this), info.optString("id"), info.optString("iceParameters"),
          info.optString("iceCandidates"), info.optString("dtlsParameters"), mRtcConfiguration);
      info = JsonUtils.toJsonObject(mProtoo.syncRequest("createWebRtcTransport", new RoomClientRequestGenerator(this, 3)));
      mRecvTransport = mMediasoupDevice.createRecvTransport(new RecvTransportListener(this), info.optString("id"), info.optString("iceParameters"),
          info.optString("iceCandidates"), info.optString("dtlsParameters"), mRtcConfiguration);
      JSONArray peers = JsonUtils.toJsonObject(mProtoo.syncRequest("join", new RoomClientRequestGenerator(this, 0))).optJSONArray("peers");
      // CONNECTED is set before any peer is announced, so listeners already see the room connected
      // in onPeerAdd.
      mStore.setRoomState(ConnectionState.CONNECTED);
      for (int i = 0; peers != null && i < peers.length(); i++) {
        JSONObject peer = peers.optJSONObject(i);
        // Peers present before this join come with the join span; later arrivals come through
        // newPeer without one.
        emit(listener -> listener.onPeerAdd(peer.optString("id"), peer, joinSpan));
      }
      emit(RoomEventListener::onMeetingJoined);
      completeSpan(joinSpan, SpanEventAttributes.OK, "Meeting Joined");
      // Replays the requests made before joining; null spans mean no telemetry for them, and null
      // tracks fall back to the constructor's tracks or new local ones.
      if (micEnabled) enableMicImpl(null, null);
      if (webcamEnabled) enableCamImpl(null, null);
    } catch (Exception e) {
      logError("joinRoom() failed", e);
      completeSpan(joinSpan, SpanEventAttributes.ERROR, "Join Failed");
      // Every failure here, a refused request included, is reported with the UNAUTHORIZED_REQUEST
      // code before closing.
      emitError(Errors.getErrorCodes().optInt("UNAUTHORIZED_REQUEST"), "Joining the meeting failed: " + e.getMessage());
      close();
    }
  }

  /** The producer id the server gives; syncRequest blocks until the socket thread answers. */
  String fetchProduceId(Protoo.RequestGenerator generator) {
    // An answer without an id gives an empty string.
    return JsonUtils.toJsonObject(mProtoo.syncRequest("produce", generator)).optString("id");
  }

  private Producer produce(MediaStreamTrack track, List<JSONObject> encodings, String appData) throws MediasoupException {
    // The producer is added to the store before listeners are told, so a listener can already find
    // it there; the callback passed first only logs.
    Producer producer = mSendTransport.produce(closed -> AppLogger.debug("producer transport closed", closed.getId()), track, encodings, null, appData);
    mStore.addProducer(producer);
    emit(listener -> listener.onProducerAdd(producer));
    return producer;
  }

  /** Closes a local producer and tells the server and the listeners. */
  private void closeProducer(Producer producer) {
    String id = producer.getId();
    producer.close();
    mStore.removeProducer(id);
    emit(listener -> listener.onProducerRemove(id));
    // The request goes last and, through send, only while the socket is open and the client is not
    // closed.
    send("closeProducer", new StringRequestGenerator(id, 0));
  }

  public void enableMic(CustomStreamTrack track, Span span) {
    // Posted so it runs after any pending join or disable, in call order.
    mWorkHandler.post(() -> enableMicImpl(track, span));
  }

  /**
   * Before joining this only marks the mic for the join. The given track, else the "mic" track
   * of the meeting, else a new one is produced.
   */
  private void enableMicImpl(CustomStreamTrack track, Span span) {
    // The request is recorded before the checks, so a call made before the send transport exists
    // is replayed by joinImpl, and a call while already producing does nothing.
    micEnabled = true;
    if (mClosed || mSendTransport == null || mMicProducer != null) return;
    try {
      if (!mMediasoupDevice.canProduce("audio")) {
        // Thrown into the catch, so a device that cannot send audio ends with an error span rather
        // than a producer.
        throw new MediasoupException("cannot produce audio");
      }
      MediaStreamTrack audio;
      if (track != null) {
        // Stored as "micTrack" so that disableMic and close can stop its audio source later.
        mCustomMediasStreamTracks.put("micTrack", track);
        audio = track.getTrack();
      } else if (mCustomMediasStreamTracks.containsKey("mic")) {
        audio = mCustomMediasStreamTracks.get("mic").getTrack();
      } else {
        // Only this branch sets mLocalAudioTrack, which disableMic then uses to decide whether to
        // stop the shared audio source.
        mLocalAudioTrack = mPeerConnectionUtils.createAudioTrack(mContext, "mic");
        audio = mLocalAudioTrack;
      }
      audio.setEnabled(true);
      mMicProducer = produce(audio, null, "{}");
      completeSpan(span, SpanEventAttributes.OK, "Mic Enabled");
    } catch (Exception e) {
      logError("enableMic() failed", e);
      completeSpan(span, SpanEventAttributes.ERROR, "Mic Not Enabled");
    }
  }

  public void disableMic(Span span) {
    mWorkHandler.post(() -> {
      // The request is cleared even when nothing is produced. Both custom keys are dropped, so
      // after disabling, an enableMic without a track no longer finds the constructor's "mic"
      // track and creates a local one.
      micEnabled = false;
      if (mMicProducer == null) return;
      closeProducer(mMicProducer);
      mMicProducer = null;
      for (String key : new String[] {"micTrack", "mic"}) {
        CustomStreamTrack track = mCustomMediasStreamTracks.remove(key);
        if (track != null) track.getPeerConnectionUtils().stopAudioSource();
      }
      if (mLocalAudioTrack != null) {
        mPeerConnectionUtils.stopAudioSource();
        mLocalAudioTrack = null;
      }
    });
  }

  public void enableCam(CustomStreamTrack track, Span span) {
    mWorkHandler.post(() -> enableCamImpl(track, span));
  }

  /**
   * Like the mic; a multi-stream track is sent in three layers (quarter, half and full size).
   */
  private void enableCamImpl(CustomStreamTrack track, Span span) {
    webcamEnabled = true;
    if (mClosed || mSendTransport == null || mCamProducer != null) return;
    try {
      if (!mMediasoupDevice.canProduce("video")) {
        throw new MediasoupException("cannot produce video");
      }
      // A passed track wins, then the constructor's "video" track; only a passed one is stored, as
      // "videoTrack".
      CustomStreamTrack custom = track != null ? track : mCustomMediasStreamTracks.get("video");
      MediaStreamTrack video;
      // Stays empty unless the custom track is multi-stream, so the local camera and single-stream
      // tracks are produced without explicit encodings.
      List<JSONObject> encodings = new ArrayList<>();
      if (custom != null) {
        if (track != null) mCustomMediasStreamTracks.put("videoTrack", track);
        video = custom.getTrack();
        if (custom.isMultiStream()) {
          // Layers run from lowest to highest resolution, each with the profile bitrate divided by
          // its scale; e.g. 1200000 gives 300000, 600000 and 1200000, and a profile without a
          // bitrate gives 0 for all three.
          for (int scale : new int[] {4, 2, 1}) {
            JSONObject encoding = new JSONObject();
            JsonUtils.jsonPut(encoding, "scaleResolutionDownBy", scale);
            JsonUtils.jsonPut(encoding, "maxBitrate", custom.getProfile().optInt("bitrate") / scale);
            encodings.add(encoding);
          }
        }
      } else {
        // The camera face and device are read from the SDK-wide choice at the moment of enabling.
        mLocalVideoTrack = mPeerConnectionUtils.createVideoTrack(mContext, "cam", 480, 720, 30, PeerConnectionUtils.getPreferCameraFace(), null,
            VideoSDK.getSelectedVideoDevice());
        video = mLocalVideoTrack;
      }
      video.setEnabled(true);
      mCamProducer = produce(video, encodings, "{}");
      // Set only after produce succeeds, so isWebcamEnabled stays false when enabling fails.
      localWebcamOn = true;
      completeSpan(span, SpanEventAttributes.OK, "Webcam Enabled");
    } catch (Exception e) {
      logError("enableWebcam() failed", e);
      completeSpan(span, SpanEventAttributes.ERROR, "Webcam Not Enabled");
    }
  }

  public void disableCam(Span span) {
    mWorkHandler.post(() -> {
      // Same pattern as disableMic: after both video keys are removed, an enableCam without a
      // track opens the local camera instead of the constructor's "video" track.
      webcamEnabled = false;
      if (mCamProducer == null) return;
      closeProducer(mCamProducer);
      mCamProducer = null;
      localWebcamOn = false;
      for (String key : new String[] {"videoTrack", "video"}) {
        CustomStreamTrack track = mCustomMediasStreamTracks.remove(key);
        if (track != null) track.getPeerConnectionUtils().stopCapture();
      }
      if (mLocalVideoTrack != null) {
        mPeerConnectionUtils.stopCapture();
        mLocalVideoTrack = null;
      }
    });
  }

  public boolean isWebcamEnabled() {
    return localWebcamOn;
  }

  /** Turns the webcam to the other camera of the device. */
  public void switchCam() {
    mWorkHandler.post(() -> {
      // Picks the track the camera is running from: a passed "videoTrack", else the constructor's
      // "video", else the local camera of mPeerConnectionUtils.
      CustomStreamTrack custom = mCustomMediasStreamTracks.containsKey("videoTrack") ? mCustomMediasStreamTracks.get("videoTrack") : mCustomMediasStreamTracks.get("video");
      PeerConnectionUtils utils = custom != null ? custom.getPeerConnectionUtils() : mPeerConnectionUtils;
      utils.switchCam(null, null);
    });
  }

  /**
   * Starts ScreenShareService in the foreground (capturing needs it), then makes the share track
   * and producer on mWorkHandler (ScreenShareTask).
   */
  public void enableScreenShare(Intent data) {
    Intent service = new Intent(mContext, ScreenShareService.class);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      mContext.startForegroundService(service);
    } else {
      mContext.startService(service);
    }
    // Null while telemetry is not set up, as before join has fetched the config.
    Span span = videoSDKTelemetry == null ? null : videoSDKTelemetry.trace("Enable ScreenShare", null, null);
    mWorkHandler.post(new ScreenShareTask(this, new Span[1], span, data, new Span[1]));
  }

  public void disableScreenShare() {
    mWorkHandler.post(() -> {
      if (mShareProducer == null) return;
      closeProducer(mShareProducer);
      mShareProducer = null;
      // Removed from the map so close will not stop this probe again.
      MetricsProbe probe = mProbes.remove("shareProducer");
      if (probe != null) probe.stop();
      mPeerConnectionUtils.stopScreenShareCapture();
      mLocalScreenVideoTrack = null;
      mContext.stopService(new Intent(mContext, ScreenShareService.class));
    });
  }

  /**
   * Publishes to every participant of the meeting, this one included; a persisted message is
   * also kept for those who join later.
   */
  public void pubsubPublish(String topic, String message, PubSubPublishOptions options) {
    JSONObject settings = new JSONObject();
    // persist is false when no options are given.
    JsonUtils.jsonPut(settings, "persist", options != null && options.isPersist());
    send("pubsubPublish", request -> {
      fillPublishRequest(topic, message, request);
      JsonUtils.jsonPut(request, "options", settings);
    });
  }

  /**
   * Only a request naming the participant is sent; nothing changes locally and the answer is only
   * logged.
   */
  public void enablePeerMic(String participantId) {
    send("enablePeerMic", new StringRequestGenerator(participantId, 3));
  }

  public void disablePeerMic(String participantId) {
    send("disablePeerMic", new StringRequestGenerator(participantId, 3));
  }

  public void enablePeerWebcam(String participantId) {
    send("enablePeerWebcam", new StringRequestGenerator(participantId, 3));
  }

  public void disablePeerWebcam(String participantId) {
    send("disablePeerWebcam", new StringRequestGenerator(participantId, 3));
  }

  public void removePeer(String participantId) {
    send("removePeer", new StringRequestGenerator(participantId, 4));
  }

  public void pinStateChange(JSONObject payload) {
    send("pinStateChange", request -> {
      // Only peerId and state are copied from the payload; other keys are not sent.
      JsonUtils.jsonPut(request, "peerId", payload.optString("peerId"));
      JsonUtils.jsonPut(request, "state", payload.optJSONObject("state"));
    });
  }

  public void setConsumerQuality(String consumerId, String quality) {
    send("setConsumerQuality", request -> {
      fillQualityRequest(quality, request);
      JsonUtils.jsonPut(request, "consumerId", consumerId);
    });
  }

  public void setViewPort(String consumerId, int height, int width) {
    send("setViewPort", request -> {
      JsonUtils.jsonPut(request, "consumerId", consumerId);
      JsonUtils.jsonPut(request, "height", height);
      JsonUtils.jsonPut(request, "width", width);
    });
  }

  public void pauseConsumer(Consumer consumer) {
    // Pauses locally first, then tells the server; unlike the media actions above, this runs on
    // the caller's thread, not mWorkHandler.
    consumer.pause();
    send("pauseConsumer", new ConsumerRequestGenerator(consumer, 0));
  }

  public void resumeConsumer(Consumer consumer) {
    consumer.resume();
    send("resumeConsumer", new ConsumerRequestGenerator(consumer, 1));
  }

  private static JSONObject statsOf(String kind, String stats) {
    // Wraps a stats string as {kind: [...]}; text that is not a JSON array gives null, as does a
    // missing producer or consumer in the getters below.
    try {
      return new JSONObject().put(kind, new JSONArray(stats));
    } catch (JSONException e) {
      return null;
    }
  }

  public JSONObject getAudioRemoteStats() {
    return mMicProducer == null ? null : statsOf("audio", mMicProducer.getStats());
  }

  public JSONObject getVideoRemoteStats() {
    return mCamProducer == null ? null : statsOf("video", mCamProducer.getStats());
  }

  public JSONObject getShareRemoteStats() {
    // Screen share stats are labelled "video", like the camera's.
    return mShareProducer == null ? null : statsOf("video", mShareProducer.getStats());
  }

  public JSONObject getConsumerRemoteStats(String consumerId) {
    Consumer consumer = mConsumers.get(consumerId);
    return consumer == null ? null : statsOf(consumer.getKind(), consumer.getStats());
  }

  /**
   * Keeps the next camera frame and hands it to the listener as a Base64 JPEG, or an error when
   * no frame came within a second.
   */
  public void captureImage(int width, int height, TaskCompletionListener<String, String> listener) {
    // Same track choice as switchCam, so the frame comes from the camera that is sending.
    CustomStreamTrack custom = mCustomMediasStreamTracks.containsKey("videoTrack") ? mCustomMediasStreamTracks.get("videoTrack") : mCustomMediasStreamTracks.get("video");
    PeerConnectionUtils utils = custom != null ? custom.getPeerConnectionUtils() : mPeerConnectionUtils;
    utils.setStoreImageBuffer(true);
    // Read on mWorkHandler a second later; once close has quit its thread the task never runs and
    // the listener is not called.
    mWorkHandler.postDelayed(() -> {
      String image = utils.getBitMap(width, height, mContext);
      if (image != null) {
        listener.onComplete(image);
      } else {
        // Frame keeping is switched off here only when no image arrived.
        utils.setStoreImageBuffer(false);
        listener.onError("No camera frame was captured");
      }
    }, 1000);
  }

  public void externalCallStarted() {
    emit(RoomEventListener::onExternalCallStarted);
  }

  /** Notifications of the server, on mWorkHandler. */
  void handleNotification(ProtooNotification notification) {
    JSONObject data = notification.data;
    // Unknown methods are only logged; the consumer cases look up consumerId and ignore ids not in
    // mConsumers.
    switch (notification.method) {
      case "entryResponded":
        emit(listener -> listener.onEntryResponded(data.optString("id"), data.optString("decision")));
        break;
      case "newPeer":
        emit(listener -> listener.onPeerAdd(data.optString("id"), data, null));
        break;
      case "peerClosed":
        emit(listener -> listener.onPeerRemove(data.optString("peerId"), null));
        break;
      case "consumerClosed":
        consumerClosed(mConsumers.get(data.optString("consumerId")));
        break;
      case "consumerPaused":
      case "consumerResumed":
        Consumer consumer = mConsumers.get(data.optString("consumerId"));
        // The local pause or resume sends nothing back, unlike pauseConsumer and resumeConsumer.
        if (consumer != null && notification.method.equals("consumerPaused")) consumer.pause();
        if (consumer != null && notification.method.equals("consumerResumed")) consumer.resume();
        break;
      case "pubsubMessage":
        PubSubMessage message = new PubSubMessage(data);
        emit(listener -> listener.onPubSubMessage(message));
        break;
      default:
        AppLogger.debug("unhandled notification", notification.method);
    }
  }

  private void consumerClosed(Consumer consumer) {
    // A consumer can arrive here from the consumerClosed notification and from the callback passed
    // to consume; removing it from the map first lets only one call close it and tell the
    // listeners.
    if (consumer == null || mConsumers.remove(consumer.getId()) == null) return;
    consumer.close();
    String consumerPeer = mConsumerPeers.remove(consumer.getId());
    emit(listener -> listener.onConsumerRemove(consumerPeer, consumer.getId()));
  }

  /** A new remote producer to receive: answered once the consumer exists. */
  void onNewConsumer(IncomingRequest request, RequestResponder responder) {
    JSONObject data = request.data;
    // Answered with 403 before the receive transport exists or after close, so the server still
    // gets a reply.
    if (mRecvTransport == null || mClosed) {
      responder.reject(403, "not joined");
      return;
    }
    try {
      // The callback passed to consume posts the cleanup to mWorkHandler instead of running it on
      // whichever thread calls it.
      Consumer consumer = mRecvTransport.consume(closed -> mWorkHandler.post(() -> consumerClosed(closed)), data.optString("id"),
          data.optString("producerId"), data.optString("kind"), data.optString("rtpParameters"), data.optString("appData", "{}"));
      // Both maps are filled before accepting, so notifications about this consumer that follow
      // the answer find it.
      mConsumers.put(consumer.getId(), consumer);
      mConsumerPeers.put(consumer.getId(), data.optString("peerId"));
      responder.accept(null);
      // Paused after accepting if the sender's producer is already paused, so both start in the
      // same state.
      if (data.optBoolean("producerPaused")) consumer.pause();
      emit(listener -> listener.onConsumerAdd(data.optString("peerId"), consumer.getId(), consumer));
    } catch (MediasoupException e) {
      logError("newConsumer failed", e);
      // Answers 500 with the library's message; nothing is stored, since the maps are filled only
      // after consume returns.
      responder.reject(500, e.getMessage());
    }
  }

  void onNewDataConsumer(IncomingRequest request, RequestResponder responder) {
    responder.reject(403, "data channels are not used");
  }

  /** Another participant asks to turn the mic on; the app accepts or rejects. */
  void onEnableMic(IncomingRequest request, RequestResponder responder) {
    // Accepting only acknowledges delivery; nothing is turned on here, and the listener gets the
    // asking peer and a span to finish.
    responder.accept(null);
    Span span = videoSDKTelemetry == null ? null : videoSDKTelemetry.trace("Protoo REQ: enableMic", null, null);
    emit(listener -> listener.onMicRequested(request.data.optString("peerId"), span));
  }

  void onEnableWebcam(IncomingRequest request, RequestResponder responder) {
    // Same as onEnableMic, for the webcam.
    responder.accept(null);
    Span span = videoSDKTelemetry == null ? null : videoSDKTelemetry.trace("Protoo REQ: enableWebcam", null, null);
    emit(listener -> listener.onWebcamRequested(request.data.optString("peerId"), span));
  }

  void onPinStateChanged(IncomingRequest request, RequestResponder responder) {
    responder.accept(null);
    emit(listener -> listener.onPinStateChanged(request.data));
  }

  void statsData(RequestResponder responder) {
    responder.accept(stats);
  }

  /** Closes the transports (and so every consumer) and the device; producers stay. */
  void disposeTransportDevice(Span span) {
    // Each field is nulled after closing, so a second call finds nothing to close and
    // enableMicImpl and enableCamImpl stop at the null send transport.
    if (mSendTransport != null) {
      mSendTransport.close();
      mSendTransport = null;
    }
    if (mRecvTransport != null) {
      mRecvTransport.close();
      mRecvTransport = null;
    }
    if (mMediasoupDevice != null) {
      mMediasoupDevice.dispose();
      mMediasoupDevice = null;
    }
  }

  /** Tells the server, then closes. */
  public void leave() {
    mWorkHandler.post(() -> {
      // The leave request waits for its answer; close runs after a success or a protoo error
      // alike.
      if (mProtoo != null && !mClosed) {
        try {
          mProtoo.syncRequest("leave", new RoomClientRequestGenerator(this, 8));
        } catch (ProtooException e) {
          logError("leave failed", e);
        }
      }
      close();
    });
  }

  /** Asks the server to close the meeting for everybody; it sends each participant "close". */
  public void end() {
    mWorkHandler.post(() -> {
      // As leave, with endMeeting; close runs after the answer or a protoo error.
      if (mProtoo != null && !mClosed) {
        try {
          mProtoo.syncRequest("endMeeting", new RoomClientRequestGenerator(this, 9));
        } catch (ProtooException e) {
          logError("endMeeting failed", e);
        }
      }
      close();
    });
  }

  /**
   * Closes once: the socket, the media and the transports, then tells the listeners of the moment
   * of the call that the meeting was left.
   */
  public void close() {
    // Later calls, such as the close after a failed join or a leave after end, return here.
    if (mClosed) return;
    mClosed = true;
    // Listeners are copied on the calling thread, so those registered at the call are told even if
    // they unregister before the posted task runs.
    List<RoomEventListener> listeners = new ArrayList<>(Singleton.getListeners());
    // Posted so teardown follows media tasks already queued; those see mClosed and return where
    // they check it.
    mWorkHandler.post(() -> {
      if (mProtoo != null) mProtoo.close();
      mCompositeDisposable.dispose();
      // Producers are closed directly rather than through closeProducer, so no request goes to the
      // server and listeners get no onProducerRemove.
      for (Producer producer : new Producer[] {mMicProducer, mCamProducer, mShareProducer}) {
        if (producer != null) {
          producer.close();
          mStore.removeProducer(producer.getId());
        }
      }
      // Each custom track gets both its audio source and its capture stopped, whatever its kind.
      for (CustomStreamTrack track : mCustomMediasStreamTracks.values()) {
        track.getPeerConnectionUtils().stopAudioSource();
        track.getPeerConnectionUtils().stopCapture();
      }
      // Tested before the fields are nulled below; the share capture and service are stopped only
      // when a share producer existed.
      if (mShareProducer != null) {
        mPeerConnectionUtils.stopScreenShareCapture();
        mContext.stopService(new Intent(mContext, ScreenShareService.class));
      }
      mMicProducer = mCamProducer = mShareProducer = null;
      for (MetricsProbe probe : mProbes.values()) probe.stop();
      if (Singleton.getMetrics() != null) Singleton.getMetrics().flush();
      disposeTransportDevice(null);
      mPeerConnectionUtils.dispose();
      mAudioManager.stop();
      mStore.setRoomState(ConnectionState.CLOSED);
      Singleton.isUserInMeeting = false;
      for (RoomEventListener listener : listeners) {
        listener.onMeetingLeft();
      }
      if (videoSDKTelemetry != null) videoSDKTelemetry.flush();
      VideoSDKTelemetry.resetInstance();
      // Quit last, after this task's work; tasks posted later are dropped, so this client cannot
      // be joined again.
      mWorkHandler.getLooper().quitSafely();
    });
  }

  // Builders of the requests' data. Requests without data (ping, stats, session,
  // participants, room state, router capabilities) leave it empty.

  static void fillJoinRequest(RoomClient client, JSONObject request) {
    // Reads mMediasoupDevice's RTP capabilities, so the device must already exist, as it does once
    // joinImpl has created it; metaData is sent as an empty object when none was given.
    JSONObject device = new JSONObject();
    JsonUtils.jsonPut(device, "flag", "android");
    JsonUtils.jsonPut(device, "name", "Android " + Build.DEVICE);
    JsonUtils.jsonPut(device, "version", Build.VERSION.RELEASE);
    JsonUtils.jsonPut(request, "displayName", client.displayName);
    JsonUtils.jsonPut(request, "device", device);
    JsonUtils.jsonPut(request, "rtpCapabilities", JsonUtils.toJsonObject((String) client.mMediasoupDevice.rtpCapabilities.getValue()));
    JsonUtils.jsonPut(request, "mode", client.mode);
    JsonUtils.jsonPut(request, "metaData", client.metaData != null ? client.metaData : new JSONObject());
  }

  static void fillCapabilitiesRequest(RoomClient client, JSONObject request) {
  }

  static void fillSendTransportRequest(RoomClient client, JSONObject request) {
    // The send and receive bodies differ only in producing and consuming; TCP is not forced for
    // either.
    JsonUtils.jsonPut(request, "forceTcp", false);
    JsonUtils.jsonPut(request, "producing", true);
    JsonUtils.jsonPut(request, "consuming", false);
  }

  static void fillRecvTransportRequest(RoomClient client, JSONObject request) {
    JsonUtils.jsonPut(request, "forceTcp", false);
    JsonUtils.jsonPut(request, "producing", false);
    JsonUtils.jsonPut(request, "consuming", true);
  }

  static void fillStopRecordingRequest(RoomClient client, JSONObject request) {
    // The stop requests for recording, livestream, HLS and transcription, like endMeeting, carry
    // only the room id.
    JsonUtils.jsonPut(request, "roomId", client.roomId);
  }

  static void fillStopLivestreamRequest(RoomClient client, JSONObject request) {
    JsonUtils.jsonPut(request, "roomId", client.roomId);
  }

  static void fillStopHlsRequest(RoomClient client, JSONObject request) {
    JsonUtils.jsonPut(request, "roomId", client.roomId);
  }

  static void fillStopTranscriptionRequest(RoomClient client, JSONObject request) {
    JsonUtils.jsonPut(request, "roomId", client.roomId);
  }

  static void fillLeaveRequest(RoomClient client, JSONObject request) {
    JsonUtils.jsonPut(request, "peerId", client.peerId);
  }

  static void fillEndMeetingRequest(RoomClient client, JSONObject request) {
    JsonUtils.jsonPut(request, "roomId", client.roomId);
  }

  static void fillMicRequest(RoomClient client, JSONObject request) {
    JsonUtils.jsonPut(request, "peerId", client.peerId);
    JsonUtils.jsonPut(request, "kind", "audio");
  }

  static void fillWebcamRequest(RoomClient client, JSONObject request) {
    JsonUtils.jsonPut(request, "peerId", client.peerId);
    JsonUtils.jsonPut(request, "kind", "video");
  }

  static void fillScreenShareRequest(RoomClient client, JSONObject request) {
    JsonUtils.jsonPut(request, "peerId", client.peerId);
    JsonUtils.jsonPut(request, "kind", "share");
  }

  static void fillPingRequest(JSONObject request) {
  }

  static void fillStatsRequest(JSONObject request) {
  }

  static void fillSessionRequest(JSONObject request) {
  }

  static void fillParticipantsRequest(JSONObject request) {
  }

  static void fillRoomStateRequest(JSONObject request) {
  }

  static void fillCloseProducerRequest(String producerId, JSONObject request) {
    JsonUtils.jsonPut(request, "producerId", producerId);
  }

  static void fillPauseProducerRequest(String producerId, JSONObject request) {
    JsonUtils.jsonPut(request, "producerId", producerId);
  }

  static void fillResumeProducerRequest(String producerId, JSONObject request) {
    JsonUtils.jsonPut(request, "producerId", producerId);
  }

  static void fillPeerRequest(String peerId, JSONObject request) {
    JsonUtils.jsonPut(request, "peerId", peerId);
  }

  static void fillRemovePeerRequest(String peerId, JSONObject request) {
    JsonUtils.jsonPut(request, "peerId", peerId);
  }

  static void fillDisplayNameRequest(String displayName, JSONObject request) {
    JsonUtils.jsonPut(request, "name", displayName);
  }

  static void fillEntryResponseRequest(String peerId, JSONObject request) {
    JsonUtils.jsonPut(request, "peerId", peerId);
  }

  static void fillModeRequest(String mode, JSONObject request) {
    JsonUtils.jsonPut(request, "mode", mode);
  }

  static void fillKeyFrameRequest(String consumerId, JSONObject request) {
    JsonUtils.jsonPut(request, "consumerId", consumerId);
  }

  static void fillQualityRequest(String quality, JSONObject request) {
    JsonUtils.jsonPut(request, "quality", quality);
  }

  static void fillPauseConsumerRequest(Consumer consumer, JSONObject request) {
    JsonUtils.jsonPut(request, "consumerId", consumer.getId());
  }

  static void fillResumeConsumerRequest(Consumer consumer, JSONObject request) {
    JsonUtils.jsonPut(request, "consumerId", consumer.getId());
  }

  static void fillStartHlsRequest(JSONObject config, PostTranscriptionConfig transcription, JSONObject request) {
    JsonUtils.jsonPut(request, "config", config);
    // A null transcription is put as null, which org.json treats as removing the key, so the field
    // is left out.
    JsonUtils.jsonPut(request, "transcription", transcription == null ? null : transcription.toJson());
  }

  static void fillPublishRequest(String topic, String message, JSONObject request) {
    JsonUtils.jsonPut(request, "topic", topic);
    JsonUtils.jsonPut(request, "message", message);
  }

  static void fillTopicRequest(String topic, JSONObject payload, JSONObject request) {
    JsonUtils.jsonPut(request, "topic", topic);
    JsonUtils.jsonPut(request, "payload", payload);
  }

  static void fillStartLivestreamRequest(JSONArray outputs, JSONObject config, JSONObject request) {
    JsonUtils.jsonPut(request, "outputs", outputs);
    JsonUtils.jsonPut(request, "config", config);
  }

  static void fillStartRecordingRequest(String webhookUrl, String awsDirPath, JSONObject config, PostTranscriptionConfig transcription, JSONObject request) {
    JsonUtils.jsonPut(request, "webhookUrl", webhookUrl);
    JsonUtils.jsonPut(request, "awsDirPath", awsDirPath);
    JsonUtils.jsonPut(request, "config", config);
    JsonUtils.jsonPut(request, "transcription", transcription == null ? null : transcription.toJson());
  }

  static void fillCompositeRequest(String webhookUrl, String awsDirPath, JSONObject config, JSONObject transcription, JSONObject request) {
    JsonUtils.jsonPut(request, "webhookUrl", webhookUrl);
    JsonUtils.jsonPut(request, "awsDirPath", awsDirPath);
    JsonUtils.jsonPut(request, "config", config);
    // Unlike fillStartRecordingRequest, the transcription here arrives already as JSON.
    JsonUtils.jsonPut(request, "transcription", transcription);
  }

  static void fillStartTranscriptionRequest(TranscriptionConfig config, JSONObject request) {
    // The config must not be null, since toJson is called on it directly.
    JsonUtils.jsonPut(request, "config", config.toJson());
  }

  /**
   * Receive-transport listener that sends the DTLS parameters to the server over protoo when the
   * transport asks to connect.
   */
  static class RecvTransportListener implements RecvTransport.Listener {
    final RoomClient roomClient;
    private String listenerTAG = "RoomClient_RecvTrans";

    public RecvTransportListener(RoomClient roomClient) {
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
      // Each state is logged and traced with status OK; a telemetry failure is only logged.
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
    public static void onConnectResponse(RecvTransportListener listener, String response) {
      AppLogger.log("connectWebRtcTransport res: " + response);
    }

    // Failure callback of the connectWebRtcTransport request.
    public static void onConnectFailure(RecvTransportListener listener, Throwable throwable) {
      // Goes through the client's logError, so it reaches both the local and the remote log.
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
}
