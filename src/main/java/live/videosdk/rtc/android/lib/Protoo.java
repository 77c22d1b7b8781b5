/*
 * Adds request helpers to a ProtooPeer that runs over a WebSocketTransport. Each payload starts as
 * an empty JSON object, optionally filled by a RequestGenerator. request returns a ProtooRequest
 * wrapping a SubscribeDispatcher, and syncRequest blocks on that request's result and returns it
 * as a String. forwardRequest instead sends through the inherited callback form and pushes the
 * reply or error into a RequestEmitter.
 */
package live.videosdk.rtc.android.lib;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.Emitter;
import com.valrolio.videoconferenceonlinemeetings.EmitterRequest;
import com.valrolio.videoconferenceonlinemeetings.PeerListener;
import com.valrolio.videoconferenceonlinemeetings.ProtooException;
import com.valrolio.videoconferenceonlinemeetings.ProtooPeer;
import com.valrolio.videoconferenceonlinemeetings.ProtooRequest;
import com.valrolio.videoconferenceonlinemeetings.RequestEmitter;
import com.valrolio.videoconferenceonlinemeetings.RequestHandler;
import com.valrolio.videoconferenceonlinemeetings.SubscribeDispatcher;

import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;
import live.videosdk.rtc.android.lib.socket.WebSocketTransport;

import org.json.JSONObject;

public class Protoo extends ProtooPeer {


  private final static String TAG = "Protoo";

  public ProtooRequest request(String method) {
    return request(method, new JSONObject());
  }


  public String syncRequest(String method) {
    return syncRequest(method, new JSONObject());
  }

  /**
   * Callback that fills the empty payload object before the request is built.
   */
  public interface RequestGenerator {
    void request(JSONObject data);
  }

  public ProtooRequest request(String method, RequestGenerator callback) {
    JSONObject data = new JSONObject();
    callback.request(data);
    return request(method, data);
  }


  public String syncRequest(String method, RequestGenerator callback) {
    JSONObject data = new JSONObject();
    callback.request(data);
    return syncRequest(method, data);
  }

  private ProtooRequest request(String method, JSONObject data) {
    AppLogger.logEntry();
    return new EmitterRequest(new SubscribeDispatcher(this, method, data, 5));

  }

  /**
   * Blocks until awaitResult returns and casts the result to String. Any Throwable, including a
   * failed cast, is logged with the method name and replaced by a ProtooException that carries
   * neither the cause nor its message.
   */
  private String syncRequest(String method, JSONObject data) {
    AppLogger.logEntry();

    try {
      return (String) request(method, data).awaitResult();
    } catch (Throwable e) {
      VideoSDKLogs.createLog("error in Protoo :: syncRequest-method + " + method + "\n "+ e.getMessage(), "ERROR");
      e.getMessage();
      throw new ProtooException();
    }


  }


  public Protoo(WebSocketTransport transport, PeerListener listener) {
    super(transport, listener);
  }

  /**
   * Static entry point that lets a caller send through the private callback path with a
   * RequestEmitter.
   */
  public static void forwardRequest(Protoo protoo, String method, JSONObject data, RequestEmitter emitter) {
    protoo.requestWithCallback(method, data, emitter);
  }

  /**
   * The resolve path casts emitter to RequestEmitter, so it relies on forwardRequest being the
   * caller.
   */
  private void requestWithCallback(String method, JSONObject data, Emitter emitter) {
    request(method, data, new RequestHandler() {

      @Override
      public void resolve(String data) {
        // A reply that arrives after the subscriber has disposed is dropped. A null reply becomes
        // a NullPointerException error instead of a value.
        if (!emitter.isDisposed()) {
          if (data == null) {
            emitter.onError(
                    new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
          } else if (!emitter.isDisposed()) {
            ((RequestEmitter) emitter).observer.onNext(data);
          }
        }
      }


      @Override
      public void reject(long error, String errorReason) {
        // The subscriber sees the server's error code and reason in the ProtooException.
        if (!emitter.isDisposed()) {
          emitter.onError(new ProtooException(error, errorReason));
        }

      }
    });

  }
}
