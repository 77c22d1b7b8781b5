package live.videosdk.rtc.android.lib.transcription;

import org.json.JSONObject;

/**
 * A line of a meeting's transcript: who spoke, what, and when.
 */
public class TranscriptionText {
  public final String participantId;
  public final String participantName;
  public final String text;
  public final long timestamp;

  public TranscriptionText(JSONObject data) {
    participantId = data.optString("participantId");
    participantName = data.optString("participantName");
    text = data.optString("text");
    timestamp = data.optLong("timestamp");
  }
}
