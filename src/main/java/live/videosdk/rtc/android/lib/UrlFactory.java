/*
 * Builds what a client needs to reach a meeting: a shareable invitation link and, by POSTing the
 * room id to the service's init-config endpoint, a signalling WebSocket URL plus ICE servers;
 * getServerConfig also returns baseUrl and observability settings. The service address comes from
 * a system property or an explicit argument. httpBase gives bare hosts https, and wsScheme maps
 * the HTTP scheme to ws or wss. ICE servers arrive as Base64 AES ciphertext that decrypt turns
 * into a JSONArray. If the HTTP exchange or its parsing fails, both fetchers still return an
 * object whose protooUrl points at HOSTNAME over wss.
 */
package live.videosdk.rtc.android.lib;

import android.util.Base64;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlFactory {

  /**
   * Used for invitation links and as the fallback signalling host when the init-config call fails.
   */
  private static final String HOSTNAME = "call-api.videosdk.live";
  /**
   * Its bytes, in the platform default charset, become the AES key in decrypt; their length must
   * be 16, 24 or 32, or init throws and decrypt returns null.
   */
  private static final String KEY = "<ICE_SERVERS_AES_KEY>";

  // Decrypts the Base64-encoded ICE server list returned by the init-config endpoint.
  private static JSONArray decrypt(byte[] msg) {
    try {
      // CBC with NoPadding needs the decoded ciphertext to be a whole number of 16-byte blocks;
      // otherwise doFinal throws.
      byte[] base64Decode = Base64.decode(msg, Base64.DEFAULT);
      Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
      aes.init(
          Cipher.DECRYPT_MODE,
          new SecretKeySpec(KEY.getBytes(), "AES"),
          new IvParameterSpec("y^LKkEGk0FwxjQ#B".getBytes()));

      byte[] encrypted = aes.doFinal(base64Decode);
      String decryptedString = new String(encrypted);
      // The plaintext must parse as a JSON array, or JSONException is caught below.
      return new JSONArray(decryptedString);
    } catch (Exception exception) {
      // Every failure, from Base64 decoding through parsing, is only logged, and the caller gets
      // null.
      exception.printStackTrace();
    }
    return null;
  }

  /**
   * The meeting service's address, set by the system property videosdk.api.address.
   */
  public static String apiAddress() {
    // Falls back to the built-in default when the property is unset; the property is read on every
    // call, so changing it affects later requests.
    return System.getProperty("videosdk.api.address", "https://api.videosdk.live");
  }

  // A bare host is taken as https.
  private static String httpBase(String address) {
    // A bare host or host:port gains the https prefix; anything already containing :// is kept as
    // is, whatever its scheme.
    return address.contains("://") ? address : "https://" + address;
  }

  // The signalling socket follows the service's scheme: http gives ws, https gives wss.
  private static String wsScheme(String address) {
    return httpBase(address).startsWith("http://") ? "ws://" : "wss://";
  }

  public static String getInvitationLink(
      String roomId, boolean forceH264, boolean forceVP9) {
    // Always built on HOSTNAME over https, independent of apiAddress; roomId is appended without
    // URL encoding.
    String url = String.format("https://%s/?roomId=", HOSTNAME) + roomId;
    // forceH264 wins when both flags are set: (true, true) adds only forceH264=true, (false, true)
    // adds forceVP9=true, and (false, false) adds nothing.
    if (forceH264) url += "&forceH264=true";
    else if (forceVP9) url += "&forceVP9=true";
    return url;
  }

  /**
   * Blocks on a synchronous OkHttp call and makes a new client each time, so on Android it must
   * run off the main thread.
   */
  @Async
  public static JSONObject getProtooUrl(
      String roomId, String peerId, String authToken, String mode) {
    OkHttpClient client = new OkHttpClient();
    JSONObject body = new JSONObject();
    JsonUtils.jsonPut(body, "roomId", roomId);
    RequestBody requestBody =
        RequestBody.create(
            body.toString(), MediaType.get("application/json; charset=utf-8"));

    // Unlike getServerConfig, this uses apiAddress() without httpBase, so the property must carry
    // its own scheme.
    Request request =
        new Request.Builder()
            .url(apiAddress() + "/infra/v1/meetings/sdk-init-config")
            .post(requestBody)
            .addHeader("Authorization", authToken)
            .build();

    JSONObject urlObj = new JSONObject();
    try (Response response = client.newCall(request).execute()) {
      JSONObject jsonObject =
          JsonUtils.toJsonObject(response.body().string()).optJSONObject("data");
      JsonUtils.jsonPut(
              urlObj,
              "protooUrl",
              String.format(
                      Locale.US,
                      wsScheme(apiAddress())) + jsonObject.optString("baseUrl") + "/?roomId="

                      + roomId
                      + "&peerId="
                      + peerId
                      + "&secret="
                      + authToken
                      + "&mode="
                      + mode);
      // A decrypt failure returns null instead of throwing, so protooUrl keeps the server-provided
      // address even when no ICE servers could be read.
      JsonUtils.jsonPut(urlObj, "iceServers", decrypt(jsonObject.optString("iceServers").getBytes()));
    } catch (Exception exception) {
      exception.printStackTrace();
      // Reached when the call, body read or parsing throws: protooUrl is rebuilt on HOSTNAME over
      // wss whatever apiAddress's scheme, and iceServers is not set here, so callers must handle
      // it being absent.
      JsonUtils.jsonPut(
              urlObj,
              "protooUrl",
              String.format(
                      Locale.US,
                      "wss://")
                      + HOSTNAME
                      + "/?roomId="
                      + roomId
                      + "&peerId="
                      + peerId
                      + "&secret="
                      + authToken
                      + "&mode="
                      + mode);
    }
    return urlObj;
  }

  /**
   * Same init-config exchange as getProtooUrl, but sent to a chosen server; it also returns
   * baseUrl and observability settings, and it blocks on the network in the same way.
   */
  @Async
  public static JSONObject getServerConfig(
          String roomId, String peerId, String authToken, String mode, String serverAddress) {
    OkHttpClient client = new OkHttpClient();

    JSONObject body = new JSONObject();
    JsonUtils.jsonPut(body, "roomId", roomId);

    RequestBody requestBody =
            RequestBody.create(
                    body.toString(), MediaType.get("application/json; charset=utf-8"));

    // A null or empty serverAddress falls back to apiAddress(); either way httpBase gives a bare
    // host the https scheme.
    String targetHost = (serverAddress != null && !serverAddress.isEmpty())
            ? serverAddress
            : apiAddress();

    Request request =
            new Request.Builder()
                    .url(httpBase(targetHost) + "/infra/v1/meetings/sdk-init-config")
                    .post(requestBody)
                    .addHeader("Authorization", authToken)
                    .build();

    JSONObject urlObj = new JSONObject();
    try (Response response = client.newCall(request).execute()) {

      JSONObject dataObj =
              JsonUtils.toJsonObject(response.body().string()).optJSONObject("data");

      // If the response has no observability object, the optString call further down throws; the
      // catch then overwrites protooUrl with the fallback, while the baseUrl and iceServers
      // already stored remain.
      JSONObject observabilityObj = dataObj.optJSONObject("observability");

      JsonUtils.jsonPut(
              urlObj,
              "baseUrl",
              dataObj.optString("baseUrl"));

      JsonUtils.jsonPut(
              urlObj,
              "protooUrl",
              String.format(Locale.US, wsScheme(targetHost))
                      + dataObj.optString("baseUrl")
                      + "/?roomId=" + roomId
                      + "&peerId=" + peerId
                      + "&secret=" + authToken
                      + "&mode=" + mode);


      JsonUtils.jsonPut(urlObj, "iceServers", decrypt(dataObj.optString("iceServers").getBytes()));


      // Only the jwt string and the traces, logs and metaData objects are copied; optJSONObject
      // gives null for a missing or non-object entry.
      JsonUtils.jsonPut(urlObj, "observabilityJwt", observabilityObj.optString("jwt"));
      JsonUtils.jsonPut(urlObj, "traces", observabilityObj.optJSONObject("traces"));
      JsonUtils.jsonPut(urlObj, "logs", observabilityObj.optJSONObject("logs"));
      JsonUtils.jsonPut(urlObj, "metaData", observabilityObj.optJSONObject("metaData"));

    } catch (Exception exception) {
      exception.printStackTrace();
      // The fallback ignores targetHost and always uses wss with HOSTNAME.
      JsonUtils.jsonPut(
              urlObj,
              "protooUrl",
              String.format(
                      Locale.US,
                      "wss://")
                      + HOSTNAME
                      + "/?roomId="
                      + roomId
                      + "&peerId="
                      + peerId
                      + "&secret="
                      + authToken
                      + "&mode="
                      + mode);

    }

    return urlObj;
  }

}
