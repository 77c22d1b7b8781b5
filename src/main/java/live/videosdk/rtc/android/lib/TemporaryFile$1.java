package live.videosdk.rtc.android.lib;

import java.io.IOException;

import live.videosdk.rtc.android.listeners.TaskCompletionListener;

import okhttp3.Response;

/**
 * Hands the outcome of an upload request to its listener: the response body when the server
 * accepted it, else the error text.
 */
public class TemporaryFile$1 {

  public static void deliverResponse(TaskCompletionListener listener, Response response) {
    try (Response r = response) {
      String body = r.body() == null ? "" : r.body().string();
      if (r.isSuccessful()) {
        listener.onComplete(body);
      } else {
        listener.onError(body.isEmpty() ? r.message() : body);
      }
    } catch (IOException e) {
      deliverIoError(listener, e);
    }
  }

  public static void deliverError(TaskCompletionListener listener, Exception error) {
    listener.onError(error.getMessage());
  }

  public static void deliverIoError(TaskCompletionListener listener, IOException error) {
    listener.onError(error.getMessage());
  }

  public static void deliverMessage(TaskCompletionListener listener, String message) {
    listener.onComplete(message);
  }
}
