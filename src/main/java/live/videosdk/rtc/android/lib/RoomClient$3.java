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

/**
 * Creates the screen-share track, producer and metrics probe, recording a telemetry span for each
 * stage.
 */
class RoomClient$3 implements Runnable {
    final RoomClient roomClient;
    /**
     * The one-element arrays let this task store spans that the code creating it also holds.
     */
    final Span[] trackSpan;
    final Span finalEnableScreenShareSpan;
    final Intent data;
    final Span[] producerSpan;

    public RoomClient$3(RoomClient roomClient, Span[] trackSpan, Span finalEnableScreenShareSpan, Intent data, Span[] producerSpan) {
        this.roomClient = roomClient;
        this.trackSpan = trackSpan;
        this.finalEnableScreenShareSpan = finalEnableScreenShareSpan;
        this.data = data;
        this.producerSpan = producerSpan;
    }

    // Removes the share producer once its transport has closed.
    public static void onShareTransportClose(RoomClient$3 task, Producer producer) {
        AppLogger.trace();
        if (task.roomClient.mShareProducer != null) {
            task.roomClient.mStore.removeProducer(task.roomClient.mShareProducer.getId());
            for (RoomEventListener listener : Singleton.getListeners()) {
                listener.onProducerRemove(task.roomClient.mShareProducer.getId());
            }
            task.roomClient.mShareProducer = null;
        }
    }

    @Override
    public void run() {
        try {
            // A telemetry failure here is only logged, and track creation goes ahead.
            trackSpan[0] = roomClient.videoSDKTelemetry.trace("Creating Track", null, finalEnableScreenShareSpan);
        } catch (Exception e) {
            AppLogger.getLogger("VideoSDK").log(e.getMessage());
        }
        roomClient.mLocalScreenVideoTrack = roomClient.mPeerConnectionUtils.createScreenShareVideoTrack(roomClient.mContext, "share", data, null);
        roomClient.mLocalScreenVideoTrack.setEnabled(true);
        try {
            if (trackSpan[0] != null) {
                roomClient.videoSDKTelemetry.completeSpan(trackSpan[0], SpanEventAttributes.OK, "Track Generated");
                // Each span is cleared right after completion so the same span is not completed
                // again.
                trackSpan[0] = null;
            }
            producerSpan[0] = roomClient.videoSDKTelemetry.trace("Creating Share Producer", null, finalEnableScreenShareSpan);
        } catch (Exception e) {
            AppLogger.getLogger("VideoSDK").log(e.getMessage());
        }
        ArrayList encodings = new ArrayList<>();
        try {
            // The appData {"share":true} goes with the producer so it can be told apart from
            // camera producers.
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
                ((Producers) roomClient.mStore.getProducers().getValue()).getProducer(roomClient.mShareProducer.getId()), metricsInfo);
        // The counter lives in a one-element array so the stats listener can update it across
        // callbacks. Starting at 0 stores the first report.
        int[] reportCounter = {0};
        probe.start();
        probe.addStatsListener(new RoomClient$3$1(this, reportCounter));
        roomClient.mProbes.put("shareProducer", probe);
        // The overall span is marked successful only after the probe is started and registered.
        if (finalEnableScreenShareSpan != null) {
            roomClient.videoSDKTelemetry.completeSpan(finalEnableScreenShareSpan, SpanEventAttributes.OK, "Enable ScreenShare Successful");
        }
    }
}
