/*
 * Represents one meeting member: its streams keyed by stream id, its listeners, its pin state and
 * its requested video quality. Most actions are forwarded by the member's id to the shared room
 * client held in Singleton. Streams added or removed are recorded here and then announced by
 * posting a task onto the main-thread handler, while the static notify methods pass a stream to
 * every registered listener. Quality and viewport settings apply only to streams of kind "video".
 * Pin and unpin merge the requested flags into the stored pin state, then send the whole state
 * with the id.
 */
package live.videosdk.rtc.android;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.StreamEventTask;
import com.valrolio.videoconferenceonlinemeetings.MessagingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.videosdk.rtc.android.lib.Async;
import live.videosdk.rtc.android.lib.JsonUtils;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;
import live.videosdk.rtc.android.listeners.ParticipantEventListener;
import live.videosdk.rtc.android.listeners.TaskCompletionListener;

import org.json.JSONException;
import org.json.JSONObject;

public class Participant {
    /**
     * Starts at "low". addStream applies it to each remote video stream, and setQuality does
     * nothing when the new value equals this one.
     */
    private String quality = "low";

    private final String id;
    private final String displayName;
    private final boolean isLocal;
    private String mode;

    private JSONObject metaData;
    /**
     * Holds the "cam" and "share" booleans, both false after either constructor; after that, pin
     * and unpin change them only through setPinState.
     */
    private JSONObject pinState = new JSONObject();

    private final Map<String, Stream> streams = new HashMap<>();
    private final List<ParticipantEventListener> eventListeners = new ArrayList<>();



    public Participant(String id, String displayName, boolean local, String mode, JSONObject metaData) {
        this.id = id;
        this.displayName = displayName;
        isLocal = local;
        this.mode = mode;

        JsonUtils.jsonPut(pinState, "cam", false);
        JsonUtils.jsonPut(pinState, "share", false);
        this.metaData = metaData;
    }

    /**
     * Builds a non-local participant from JSON. A missing "id", "displayName" or "mode" becomes an
     * empty string through optString, and a missing "metaData" leaves metaData null.
     */
    public Participant(JSONObject json) {
        id = json.optString("id");
        displayName = json.optString("displayName");
        isLocal = false;
        mode = json.optString("mode");
        JsonUtils.jsonPut(pinState, "cam", false);
        JsonUtils.jsonPut(pinState, "share", false);
        metaData = json.optJSONObject("metaData");
    }

    /**
     * Static entry points that let other code trigger the private listener callbacks; listeners
     * are called in the order they were added, on the caller's thread.
     */
    public static void notifyStreamEnabled(Participant participant, Stream stream) {
        participant.dispatchStreamEnabled(stream);
    }

    public static void notifyStreamDisabled(Participant participant, Stream stream) {
        participant.dispatchStreamDisabled(stream);
    }

    private void dispatchStreamEnabled(Stream stream) {
        for (ParticipantEventListener listener : eventListeners) {
            listener.onStreamEnabled(stream);
        }
    }

    private void dispatchStreamDisabled(Stream stream) {
        for (ParticipantEventListener listener : eventListeners) {
            listener.onStreamDisabled(stream);
        }
    }

    /**
     * Copies only the keys present in data, so a partial object such as {"cam": true} leaves
     * "share" as it was. A non-boolean value makes getBoolean throw; the error is logged, and a
     * "cam" value already copied stays changed.
     */
    private void setPinState(JSONObject data){
        try{
            if (data.has("cam")){
                JsonUtils.jsonPut(pinState, "cam", data.getBoolean("cam"));
            }
            if (data.has("share")){
                JsonUtils.jsonPut(pinState, "share", data.getBoolean("share"));
            }
        }catch (JSONException exception){
            VideoSDKLogs.createLog("Error in setPinState() \n " + exception.getMessage(), "ERROR");
            exception.printStackTrace();
        }
    }

    public void addEventListener(ParticipantEventListener listener) {
        eventListeners.add(listener);
    }

    /**
     * Replaces any stream with the same id. For a remote video stream the current quality is
     * pushed to the room client before the event task is posted.
     */
    public void addStream(Stream stream) {
        streams.put(stream.getId(), stream);
        if (stream.getKind().equals("video") && !isLocal()) {
            Singleton.roomClient.setConsumerQuality(stream.getId(), quality);
        }
        // The task runs later on the main looper, not inside this call; deleteStream posts the
        // same task type with 0 in place of 1.
        Singleton.getMainHandler().post(new StreamEventTask(this, stream, 1));
    }

    /**
     * Returns null without posting anything when no stream has this id, so deleting the same id
     * twice posts only once.
     */
    public Stream deleteStream(String id) {
        Stream stream = streams.get(id);
        if (stream == null)
            return null;

        streams.remove(id);
        Singleton.getMainHandler().post(new StreamEventTask(this, stream, 0));
        return stream;
    }

    public void disableMic() {
        Singleton.roomClient.disablePeerMic(id);
    }

    public void disableWebcam() {
        Singleton.roomClient.disablePeerWebcam(id);
    }

    public void enableMic() {
        Singleton.roomClient.enablePeerMic(id);
    }

    public void enableWebcam() {
        Singleton.roomClient.enablePeerWebcam(id);
    }

    /**
     * The local participant's stats come straight from the room client. A remote one uses the
     * first stream, in HashMap order, whose kind equals "audio" ignoring case. Null comes back
     * when there is no such stream or when any exception is thrown, which is logged rather than
     * rethrown.
     */
    @Async
    public JSONObject getAudioStats() {
        try {
            if (isLocal()) {
                return Singleton.roomClient.getAudioRemoteStats();
            }

            for (Map.Entry<String, Stream> entry : streams.entrySet()) {
                if (entry.getValue().getKind().equalsIgnoreCase("audio")) {
                    return Singleton.roomClient.getConsumerRemoteStats(entry.getKey());
                }
            }
        } catch (Exception ex) {
            MessagingUtils.logException(ex, new StringBuilder("Error in getAudioStats() \n "), "DEBUG");
        }
        return null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public JSONObject getMetaData() {
        return metaData;
    }

    public String getMode() {
        AppLogger.ensureInitialized();
        return mode;
    }

    public String getQuality() {
        return quality;
    }

    /**
     * Same lookup as getAudioStats but for kind "share"; a "shareAudio" stream does not match,
     * because the whole kind must equal "share" ignoring case.
     */
    @Async
    public JSONObject getShareStats() {
        try{
            if (isLocal()) {
                return Singleton.roomClient.getShareRemoteStats();
            }
            for (Map.Entry<String, Stream> entry : streams.entrySet()) {
                if (entry.getValue().getKind().equalsIgnoreCase("share")) {
                    return Singleton.roomClient.getConsumerRemoteStats(entry.getKey());
                }
            }
        }catch (Exception exception){
            MessagingUtils.logException(exception, new StringBuilder("Error in getShareStats() \n "), "DEBUG");
        }
        return null;
    }

    /**
     * Returns the internal map itself, so callers see later adds and deletes, and any change they
     * make alters this participant's streams.
     */
    public Map<String, Stream> getStreams() {
        return streams;
    }

    @Async
    public JSONObject getVideoStats() {
        try {
            if (isLocal()) {
                return Singleton.roomClient.getVideoRemoteStats();
            }

            for (Map.Entry<String, Stream> entry : streams.entrySet()) {
                if (entry.getValue().getKind().equalsIgnoreCase("video")) {
                    return Singleton.roomClient.getConsumerRemoteStats(entry.getKey());
                }
            }
        }catch (Exception exception){
            MessagingUtils.logException(exception, new StringBuilder("Error in getVideoStats() \n "), "DEBUG");
        }
        return null;
    }

    public boolean isLocal() {
        return isLocal;
    }

    /**
     * A null pinType means "SHARE_AND_CAM". "CAM" or "SHARE" sets only that flag and leaves the
     * other unchanged: pin("SHARE") then pin("CAM") ends with both true. Any other string is
     * logged and thrown as an Error before anything is sent. The full stored state, not just the
     * changed flag, is sent with this participant's id.
     */
    @Async
    public void pin(String pinType){
        if (pinType == null) {
            pinType = "SHARE_AND_CAM";
        }

        JSONObject state = new JSONObject();
        switch (pinType){
            case "SHARE_AND_CAM" -> {
                JsonUtils.jsonPut(state, "cam", true);
                JsonUtils.jsonPut(state, "share", true);
                setPinState(state);
            }
            case "CAM" -> {
                JsonUtils.jsonPut(state, "cam", true);
                setPinState(state);
            }
            case "SHARE" -> {
                JsonUtils.jsonPut(state, "share", true);
                setPinState(state);
            }
            default -> {
                VideoSDKLogs.createLog("error in pin() \n Unknown pin type " + pinType, "ERROR");
                throw new Error("Unknown pin type");
            }
        }
        JSONObject payload = new JSONObject();
        JsonUtils.jsonPut(payload, "peerId", id);
        JsonUtils.jsonPut(payload, "state", pinState);
        Singleton.roomClient.pinStateChange(payload);
    }

    public void remove(){
        Singleton.roomClient.removePeer(id);
    }

    public void removeAllListeners() {
        eventListeners.clear();
    }

    public void removeEventListener(ParticipantEventListener listener) {
        eventListeners.remove(listener);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Does nothing for the local participant or when quality equals the current value. Otherwise
     * it stores the value and re-applies it to every current video stream; streams added later get
     * it from addStream.
     */
    public void setQuality(String quality) {
        if (this.quality.equals(quality) || isLocal()) return;
        this.quality = quality;
        for (Stream stream : streams.values()) {
            if (stream.getKind().equals("video")) {
                Singleton.roomClient.setConsumerQuality(stream.getId(), this.quality);
            }
        }
    }

    /**
     * Each stream of kind "video" receives the size through the room client, keyed by that
     * stream's id; other kinds are skipped.
     */
    public void setViewPort(int width, int height) {
        for (Stream stream : streams.values()) {
            if (stream.getKind().equals("video")) {
                Singleton.roomClient.setViewPort(stream.getId(), height, width);
            }
        }
    }

    /**
     * Mirrors pin: null means both, the named flags become false, and the merged state is sent.
     * For example, unpin("SHARE") when both are true leaves cam true and share false.
     */
    @Async
    public void unpin(String pinType){
        if (pinType == null) {
            pinType = "SHARE_AND_CAM";
        }

        JSONObject state = new JSONObject();
        switch (pinType){
            case "SHARE_AND_CAM" -> {
                JsonUtils.jsonPut(state, "cam", false);
                JsonUtils.jsonPut(state, "share", false);
                setPinState(state);
            }
            case "CAM" -> {
                JsonUtils.jsonPut(state, "cam", false);
                setPinState(state);
            }
            case "SHARE" -> {
                JsonUtils.jsonPut(state, "share", false);
                setPinState(state);
            }
            default -> {
                VideoSDKLogs.createLog("error in unPin() \n Unknown unpin type " + pinType, "ERROR");
                throw new Error("Unknown unpin type");
            }
        }
        JSONObject payload = new JSONObject();
        JsonUtils.jsonPut(payload, "peerId", id);
        JsonUtils.jsonPut(payload, "state", pinState);
        Singleton.roomClient.pinStateChange(payload);
    }

    /**
     * Works only for the local participant while the room client reports the webcam enabled; if
     * either check fails, an Error is thrown before the room client is called. The result arrives
     * through the listener, not a return value.
     */
    public void captureImage(int width, int height, TaskCompletionListener<String, String> taskCompletionListener ) {
        if (!isLocal) {
            throw new Error(
                    "You can only capture a image of LocalParticipant"
            );
        }

        if (!Singleton.roomClient.isWebcamEnabled()) {
            throw new Error(
                    "Camera must be on to capture an image"
            );
        }

        Singleton.roomClient.captureImage(width, height, taskCompletionListener);

    }

    /**
     * Same checks as the sized overload, then passes 0 for both width and height.
     */
    public void captureImage(TaskCompletionListener<String, String> taskCompletionListener) {
        if (!isLocal) {
            throw new Error(
                    "You can only capture a image of LocalParticipant"
            );
        }

        if (!Singleton.roomClient.isWebcamEnabled()) {
            throw new Error(
                    "Camera must be on to capture an image"
            );
        }

        Singleton.roomClient.captureImage(0, 0, taskCompletionListener);

    }
}
