package live.videosdk.rtc.android.lib.transcription;

import org.json.JSONObject;

/**
 * Whether a recording or stream is transcribed afterwards, and with which summary prompt.
 */
public class PostTranscriptionConfig {
  public final boolean enabled;
  public final String summaryPrompt;

  public PostTranscriptionConfig(boolean enabled, String summaryPrompt) {
    this.enabled = enabled;
    this.summaryPrompt = summaryPrompt;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    live.videosdk.rtc.android.lib.JsonUtils.jsonPut(json, "enabled", enabled);
    live.videosdk.rtc.android.lib.JsonUtils.jsonPut(json, "summary", summaryPrompt);
    return json;
  }
}
