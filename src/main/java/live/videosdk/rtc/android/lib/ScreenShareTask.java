/*
 * Starts a screen share as a Runnable: it builds a video track from the capture Intent, produces
 * it on the room's send transport, registers the producer with the store and the listeners, and
 * starts a stats probe. Telemetry spans sit in one-element arrays so their slots can be filled and
 * cleared while the references stay final. ShareStatsListener writes the probe's reports into the
 * room client's shared stats objects. onShareTransportClose reverses the registration.
 */
package live.videosdk.rtc.android.lib;

import android.content.Intent;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.MetricsProbe;
import com.valrolio.videoconferenceonlinemeetings.Span;
import com.valrolio.videoconferenceonlinemeetings.SpanEventAttributes;

import io.github.garvitia.mediasoup.MediasoupException;
import io.github.garvitia.mediasoup.Producer;

import java.util.ArrayList;

import live.videosdk.rtc.android.Singleton;
import live.videosdk.rtc.android.lib.model.Producers;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;

import org.json.JSONObject;
import com.valrolio.videoconferenceonlinemeetings.StatsListener;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;

class ScreenShareTask implements Runnable {
    final RoomClient roomClient;
    /**
     * A non-null entry means the track step's span is still open; run() clears it once the span is
     * completed.
     */
    final Span[] trackSpan;
    final Span enableScreenShareSpan;
    final Intent data;
    final Span[] producerSpan;

    public ScreenShareTask(RoomClient roomClient, Span[] trackSpan, Span enableScreenShareSpan, Intent data, Span[] producerSpan) {
        this.roomClient = roomClient;
        this.trackSpan = trackSpan;
        this.enableScreenShareSpan = enableScreenShareSpan;
        this.data = data;
        this.producerSpan = producerSpan;
    }

    // Removes the share producer once its transport has closed.
    public static void onShareTransportClose(ScreenShareTask task, Producer producer) {
        AppLogger.trace();
        // A second call finds the field null and does nothing.
        if (task.roomClient.mShareProducer != null) {
            task.roomClient.mStore.removeProducer(task.roomClient.mShareProducer.getId());
            for (RoomEventListener listener : Singleton.getListeners()) {
                listener.onProducerRemove(task.roomClient.mShareProducer.getId());
            }
            // Cleared only after the listener loop, because each listener call reads the id from
            // this field.
            task.roomClient.mShareProducer = null;
        }
    }

    @Override
    public void run() {
        try {
            trackSpan[0] = roomClient.videoSDKTelemetry.trace("Creating Track", null, enableScreenShareSpan);
        } catch (Exception e) {
            // Telemetry errors are only logged and the share goes on; the span slot stays null, so
            // the completion step below skips it.
            AppLogger.getLogger("VideoSDK").log(e.getMessage());
        }
        // The Intent carries the screen-capture grant used to build the track.
        roomClient.mLocalScreenVideoTrack = roomClient.mPeerConnectionUtils.createScreenShareVideoTrack(roomClient.mContext, "share", data, null);
        roomClient.mLocalScreenVideoTrack.setEnabled(true);
        try {
            if (trackSpan[0] != null) {
                roomClient.videoSDKTelemetry.completeSpan(trackSpan[0], SpanEventAttributes.OK, "Track Generated");
                trackSpan[0] = null;
            }
            producerSpan[0] = roomClient.videoSDKTelemetry.trace("Creating Share Producer", null, enableScreenShareSpan);
        } catch (Exception e) {
            AppLogger.getLogger("VideoSDK").log(e.getMessage());
        }
        // An empty encodings list is passed to produce().
        ArrayList encodings = new ArrayList<>();
        try {
            // The app data marks this producer as a share producer. On MediasoupException the
            // method returns early, so the store, the listeners, the probe and the overall span
            // are all skipped.
            roomClient.mShareProducer = roomClient.mSendTransport.produce(new ProducerListenerRequestGenerator(this), roomClient.mLocalScreenVideoTrack, encodings, null, "{\"share\":true}");
        } catch (MediasoupException e) {
            VideoSDKLogs.createLog("Error in enableScreenShare() \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
            return;
        }
        roomClient.mStore.addProducer(roomClient.mShareProducer);
        for (RoomEventListener listener : Singleton.getListeners()) {
            listener.onProducerAdd(roomClient.mShareProducer);
        }
        try {
            if (producerSpan[0] != null) {
                roomClient.videoSDKTelemetry.completeSpan(producerSpan[0], SpanEventAttributes.OK, "Share Producer Created");
                producerSpan[0] = null;
            }
        } catch (Exception e) {
            AppLogger.getLogger("VideoSDK").log(e.getMessage());
        }
        JSONObject metricsInfo = new JSONObject();
        JsonUtils.jsonPut(metricsInfo, "name", "producer-" + roomClient.mShareProducer.getId());
        JsonUtils.jsonPut(metricsInfo, "meetingId", roomClient.roomId);
        JsonUtils.jsonPut(metricsInfo, "peerId", "producer-share-" + roomClient.peerId);
        MetricsProbe probe = Singleton.getMetrics().createProbe(
                roomClient.mStore.getProducers().getValue().getProducer(roomClient.mShareProducer.getId()), metricsInfo);
        // Held in an array so the listener can update the count that is shared with this task.
        int[] reportCounter = {0};
        probe.start();
        probe.addStatsListener(new ShareStatsListener(this, reportCounter));
        // Stored under a fixed key, so it replaces any earlier share probe in the map.
        roomClient.mProbes.put("shareProducer", probe);
        if (enableScreenShareSpan != null) {
            // The overall span is completed only on this success path.
            roomClient.videoSDKTelemetry.completeSpan(enableScreenShareSpan, SpanEventAttributes.OK, "Enable ScreenShare Successful");
        }
    }

    static class ShareStatsListener implements StatsListener {
        final ScreenShareTask parent;
        final int[] reportCounter;

        public ShareStatsListener(ScreenShareTask parent, int[] reportCounter) {
            this.parent = parent;
            this.reportCounter = reportCounter;
        }

        @Override
        public void onStatsChanged(JSONObject responseObject) {
            try {
                // Creates stats.producerStats.share lazily on the first report.
                if (!this.parent.roomClient.stats.has("producerStats")) {
                    JsonUtils.jsonPut(this.parent.roomClient.stats, "producerStats", new JSONObject());
                }
                if (!this.parent.roomClient.stats.getJSONObject("producerStats").has("share")) {
                    JsonUtils.jsonPut(this.parent.roomClient.stats.getJSONObject("producerStats"), "share", new JSONArray());
                }
                // latestStats always keeps only the newest video stats, keyed by producer id.
                JsonUtils.jsonPut(this.parent.roomClient.latestStats, this.parent.roomClient.mShareProducer.getId(), responseObject.getJSONArray("video"));
                // Only every fifth report is added to the history: counts 0, 5 and 10 keep the
                // 1st, 6th and 11th reports.
                if (this.reportCounter[0] % 5 == 0) {
                    JSONObject reportObj = new JSONObject();
                    JsonUtils.jsonPut(reportObj, "timestamp", new Date());
                    JsonUtils.jsonPut(reportObj, "stats", responseObject.getJSONArray("video"));
                    this.parent.roomClient.stats.getJSONObject("producerStats").getJSONArray("share").put(reportObj);
                }
                // If a JSONException is thrown above, this line is skipped and the count does not
                // advance.
                this.reportCounter[0] = this.reportCounter[0] + 1;
            } catch (JSONException e) {
                // That report is dropped and the error is logged at DEBUG level.
                VideoSDKLogs.createLog("Error in enableScreenShare() :: onStatsChanged \n " + e.getMessage(), "DEBUG");
                e.printStackTrace();
            }
        }
    }
}
