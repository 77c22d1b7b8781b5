/*
 * Holds one published message as read from the server's JSON, with absent text fields read as
 * empty strings and an absent timestamp as 0 through the opt accessors.
 */
package live.videosdk.rtc.android.lib;

import org.json.JSONObject;

/**
 * A message published on a topic of the meeting, with its sender and the server's timestamp.
 */
public class PubSubMessage {
  private final String id;
  private final String topic;
  private final String message;
  private final String senderId;
  private final String senderName;
  private final long timestamp;

  /**
   * Only this constructor sets the fields, and they are final, so a message never changes after it
   * is parsed.
   */
  public PubSubMessage(JSONObject data) {
    id = data.optString("id");
    topic = data.optString("topic");
    message = data.optString("message");
    senderId = data.optString("senderId");
    senderName = data.optString("senderName");
    timestamp = data.optLong("timestamp");
  }

  public String getId() {
    return id;
  }

  public String getTopic() {
    return topic;
  }

  public String getMessage() {
    return message;
  }

  public String getSenderId() {
    return senderId;
  }

  public String getSenderName() {
    return senderName;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
