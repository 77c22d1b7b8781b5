package live.videosdk.rtc.android.lib.transcription;

import org.json.JSONObject;

/**
 * Live transcription settings: the webhook told of state changes, and the summary prompt.
 */
public class TranscriptionConfig {
  public final String webhookUrl;
  public final String summaryPrompt;

  public TranscriptionConfig(String webhookUrl, String summaryPrompt) {
    this.webhookUrl = webhookUrl;
    this.summaryPrompt = summaryPrompt;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    live.videosdk.rtc.android.lib.JsonUtils.jsonPut(json, "webhookUrl", webhookUrl);
    live.videosdk.rtc.android.lib.JsonUtils.jsonPut(json, "summary", summaryPrompt);
    return json;
  }
}
