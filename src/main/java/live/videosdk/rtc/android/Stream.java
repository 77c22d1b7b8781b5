/*
 * Wraps either a local producer or a remote consumer as one stream with an id, a track and a kind.
 * The kind is the media kind unless the JSON app data has "share" set true; then it becomes
 * "share", or for a consumer with an audio track, "shareAudio". Pause and resume act on the
 * consumer.
 */
package live.videosdk.rtc.android;

import io.github.garvitia.mediasoup.Consumer;
import io.github.garvitia.mediasoup.Producer;

import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;

public class Stream {
    private final String id;
    private final MediaStreamTrack track;
    private String kind;
    private Producer producer;
    private Consumer consumer;

    public Stream(Producer producer) {
        // Stays false when the app data is the literal "null" or fails to parse; a parse error is
        // logged and the producer's media kind is used.
        boolean isViewerShare = false;
        try {
            JSONObject jsonObject;
            if(((String) producer.appData.getValue()).equals("null")){
                jsonObject = new JSONObject();
            }else {
                jsonObject = new JSONObject((String) producer.appData.getValue());
            }
            isViewerShare = jsonObject.optBoolean("share", false);

        } catch (JSONException e) {
            VideoSDKLogs.createLog("Error in Stream() :: producer \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
        }

        this.id = producer.getId();
        this.kind = isViewerShare ? "share" : (String) producer.kind.getValue();
        this.track = producer.track;
        this.producer = producer;
    }

    public Stream(Consumer consumer) {
        try {
            // As for a producer, the literal string "null" is read as an empty object.
            JSONObject jsonObject = "null".equals(consumer.appData.getValue()) ? new JSONObject() : new JSONObject((String) consumer.appData.getValue());
            boolean isViewerShare = jsonObject.has("share") ? jsonObject.getBoolean("share") : false;

            // A consumer whose share flag is true but whose track kind is neither video nor audio
            // leaves kind null. A JSON error also leaves kind null, while id and track are still
            // set below.
            if (isViewerShare){
                if (((MediaStreamTrack) consumer.track.getValue()).kind().equals("video")){
                    kind = "share";
                }
                if (((MediaStreamTrack) consumer.track.getValue()).kind().equals("audio")){
                    kind = "shareAudio";
                }
            }else {
                kind = consumer.getKind();
            }

        } catch (JSONException e) {
            VideoSDKLogs.createLog("Error in Stream() :: consumer \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
        }

        this.id = consumer.getId();
        this.track = (MediaStreamTrack) consumer.track.getValue();
        this.consumer = consumer;

    }

    public Consumer getConsumer() {
        return consumer;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public Producer getProducer() {
        return producer;
    }

    public MediaStreamTrack getTrack() {
        return track;
    }

    /**
     * Only a consumer-backed stream has a consumer; for a producer-backed stream this passes null
     * to the room client.
     */
    public void pause() {
        Singleton.roomClient.pauseConsumer(consumer);
    }

    public void resume() {
        Singleton.roomClient.resumeConsumer(consumer);
    }

}
