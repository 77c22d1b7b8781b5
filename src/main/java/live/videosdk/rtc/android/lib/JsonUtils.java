package live.videosdk.rtc.android.lib;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers that log and swallow JSONException instead of throwing it.
 */
public class JsonUtils {

  /**
   * A Date is stored as its epoch milliseconds.
   */
  public static void jsonPut(JSONObject json, String key, Object value) {
    try {
      json.put(key, value instanceof java.util.Date ? ((java.util.Date) value).getTime() : value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Null, "null" or text that does not parse gives an empty object.
   */
  public static JSONObject toJsonObject(String data) {
    if (data == null) {
      return new JSONObject();
    }
    try {
      return new JSONObject(data);
    } catch (JSONException e) {
      return new JSONObject();
    }
  }
}
