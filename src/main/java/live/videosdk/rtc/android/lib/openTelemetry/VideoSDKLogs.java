/*
 * Builds JSON log records tagged with the current meeting and peer, and posts them to a configured
 * HTTP endpoint. Callers must set the four static fields before any log can be sent. If any of
 * them is null, or the config's "enabled" flag is not true, both createLog overloads return
 * without sending. Each overload builds a payload of logText, a level or type, and an attributes
 * object, then hands it to pushLog. pushLog posts it synchronously with jwtKey as the
 * Authorization header.
 */
package live.videosdk.rtc.android.lib.openTelemetry;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.LifecycleHolder;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSDKLogs {
  public static JSONObject logConfig;
  public static String jwtKey;
  public static String meetingId;
  public static String peerId;

  public static void createLog(String logText, String logLevel) {
    JSONObject JSONpayload = new JSONObject();
    JSONObject attributesJson = new JSONObject();

    try {
      if (meetingId == null || peerId == null || logConfig == null || jwtKey == null) {
        return;
      }
      // optBoolean yields false when "enabled" is missing, so logging stays off unless the config
      // turns it on. optString yields an empty string when "endPoint" is missing.
      boolean logsEnabled = logConfig.optBoolean("enabled");
      String endPoint = logConfig.optString("endPoint");

      if (!logsEnabled) {
        return;
      }

      attributesJson.put("SDK", "android");

      attributesJson.put("roomId", meetingId);
      attributesJson.put("customerId", peerId);

      JSONpayload.put("logText", logText);
      JSONpayload.put("logLevel", logLevel);
      JSONpayload.put("attributes", attributesJson);

      pushLog(JSONpayload, endPoint);

    } catch (JSONException e) {
      // A JSON error is only written to the local log; no request is sent for that record.
      AppLogger.error(e.getMessage());
    }
  }

  public static void createLog(String logText, String logType, Map<?, ?> attributes) {
    JSONObject JSONpayload = new JSONObject();
    JSONObject attributesJson = new JSONObject();

    try {
      if (meetingId == null || peerId == null || logConfig == null || jwtKey == null) {
        return;
      }
      boolean logsEnabled = logConfig.optBoolean("enabled");
      String endPoint = logConfig.optString("endPoint");

      if (!logsEnabled) {
        return;
      }

      attributesJson.put("SDK", "android");

      attributesJson.put("roomId", meetingId);
      attributesJson.put("customerId", peerId);
      if (attributes != null) {
        for (Map.Entry<?, ?> entry : attributes.entrySet()) {
          // Caller attributes are added after SDK, roomId and customerId, so a caller key with one
          // of those names replaces the fixed value. Keys and values are stored as their toString
          // text, and a null key or value throws a NullPointerException, which the JSONException
          // catch does not handle.
          attributesJson.put(entry.getKey().toString(), entry.getValue().toString());
        }
      }

      JSONpayload.put("logText", logText);
      // This overload sends its second argument under "logType", where the other overload uses
      // "logLevel".
      JSONpayload.put("logType", logType);
      JSONpayload.put("attributes", attributesJson);

      pushLog(JSONpayload, endPoint);

    } catch (JSONException e) {
      AppLogger.error(e.getMessage());
    }
  }

  private static void pushLog(JSONObject JSONpayload, String endPoint) {
    OkHttpClient client = new OkHttpClient();
    RequestBody body = RequestBody.create(JSONpayload.toString(), MediaType.get("application/json"));

    Request request = new Request.Builder()
      .url(endPoint)
      .post(body)
      .addHeader("Authorization", jwtKey).build();

    // execute blocks the calling thread until the server answers, and try-with-resources closes
    // the response. Any exception from the call is only written to the debug log and is never
    // rethrown to createLog.
    try (Response response = client.newCall(request).execute();) {
      AppLogger.getLogger("TAG");
      LifecycleHolder.debug(new Object[] {response.body().toString()});
    } catch (Exception e) {
      AppLogger.getLogger("TAG");
      LifecycleHolder.debug(new Object[] {e.getMessage()});
    }
  }
}
