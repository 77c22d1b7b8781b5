package live.videosdk.rtc.android.lib;

import com.valrolio.videoconferenceonlinemeetings.StatsListener;

import java.util.Date;

import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RoomClient$3$1 implements StatsListener {
    final RoomClient$3 parent;
    final int[] reportCounter;

    public RoomClient$3$1(RoomClient$3 parent, int[] reportCounter) {
        this.parent = parent;
        this.reportCounter = reportCounter;
    }

    @Override
    public void onStatsChanged(JSONObject responseObject) {
        try {
            // Builds producerStats.share the first time a report arrives, so later appends always
            // have an array to add to.
            if (!this.parent.roomClient.stats.has("producerStats")) {
                JsonUtils.jsonPut(this.parent.roomClient.stats, "producerStats", new JSONObject());
            }
            if (!this.parent.roomClient.stats.getJSONObject("producerStats").has("share")) {
                JsonUtils.jsonPut(this.parent.roomClient.stats.getJSONObject("producerStats"), "share", new JSONArray());
            }
            // latestStats keeps only the newest video stats, overwritten on every report.
            JsonUtils.jsonPut(this.parent.roomClient.latestStats, this.parent.roomClient.mShareProducer.getId(), responseObject.getJSONArray("video"));
            // Only every fifth report goes into the history: counts 0, 5, 10 and so on, starting
            // with the first.
            if (this.reportCounter[0] % 5 == 0) {
                JSONObject reportObj = new JSONObject();
                JsonUtils.jsonPut(reportObj, "timestamp", new Date());
                JsonUtils.jsonPut(reportObj, "stats", responseObject.getJSONArray("video"));
                this.parent.roomClient.stats.getJSONObject("producerStats").getJSONArray("share").put(reportObj);
            }
            // A JSONException above skips this increment, so a failed report does not move the
            // sampling count.
            int[] counter = this.reportCounter;
            counter[0] = counter[0] + 1;
        } catch (JSONException e) {
            VideoSDKLogs.createLog("Error in enableScreenShare() :: onStatsChanged \n " + e.getMessage(), "DEBUG");
            e.printStackTrace();
        }
    }
}
