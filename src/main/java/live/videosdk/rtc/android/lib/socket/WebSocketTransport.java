/*
 * connect stores the listener and dials; OkHttp then calls back into this class, which checks that
 * the callback comes from the current socket, updates open, attempts and closed under the object's
 * lock, and calls the listener after leaving it. Drops feed dropped(), which either schedules dial
 * on the retry thread or calls close().
 */
package live.videosdk.rtc.android.lib.socket;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

/**
 * The signalling socket, on OkHttp's WebSocket with the protoo subprotocol. A socket that fails or
 * drops is dialled again after 1, 2, 4, 8 and 16 seconds; after that, or when the server closes
 * it normally, the transport is closed for good.
 */
public class WebSocketTransport extends WebSocketListener {
  private static final int MAX_RETRIES = 5;

  public interface Listener {
    void onOpen();

    void onFail();

    void onMessage(JSONObject message);

    void onDisconnected();

    void onClose();
  }

  private final String url;
  /**
   * OkHttp pings every 10 seconds; a missing pong fails the socket, which reaches onFailure and
   * the retry path.
   */
  private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(10, TimeUnit.SECONDS).build();
  private final ScheduledExecutorService retries = Executors.newSingleThreadScheduledExecutor();
  private Listener listener;
  private WebSocket socket;
  private volatile boolean closed;
  private boolean open;
  private int attempts;

  public WebSocketTransport(String url) {
    this.url = url;
  }

  /**
   * close() calls the listener too, so connect must come first.
   */
  public synchronized void connect(Listener listener) {
    this.listener = listener;
    dial();
  }

  private synchronized void dial() {
    if (closed) return;
    Request request = new Request.Builder().url(url).header("Sec-WebSocket-Protocol", "protoo").build();
    socket = client.newWebSocket(request, this);
  }

  public boolean isClosed() {
    return closed;
  }

  /**
   * Returns false without queueing while not open or after close; true only means OkHttp queued
   * the text.
   */
  public synchronized boolean send(JSONObject message) {
    return !closed && open && socket.send(message.toString());
  }

  /**
   * The lock is dropped before onClose so the listener can call back in; the closed check makes
   * onClose fire once.
   */
  public void close() {
    synchronized (this) {
      if (closed) return;
      closed = true;
      open = false;
      if (socket != null) socket.close(1000, "closed by client");
      retries.shutdownNow();
    }
    listener.onClose();
  }

  @Override
  public void onOpen(WebSocket webSocket, Response response) {
    synchronized (this) {
      // Callbacks from a socket replaced by a later dial are ignored.
      if (webSocket != socket || closed) return;
      open = true;
      attempts = 0;
    }
    listener.onOpen();
  }

  @Override
  public void onMessage(WebSocket webSocket, String text) {
    if (webSocket != socket || closed) return;
    try {
      listener.onMessage(new JSONObject(text));
    } catch (Exception e) {
      AppLogger.logError("invalid signalling message", e);
    }
  }

  @Override
  public void onClosing(WebSocket webSocket, int code, String reason) {
    // Answers the server's close frame for any socket, before the stale check.
    webSocket.close(1000, null);
    if (webSocket != socket || closed) return;
    if (code == 1000) {
      close();
    } else {
      dropped();
    }
  }

  @Override
  public void onFailure(WebSocket webSocket, Throwable t, Response response) {
    if (webSocket != socket || closed) return;
    AppLogger.logWarning("signalling socket failed", t.getMessage());
    dropped();
  }

  private void dropped() {
    boolean wasOpen;
    synchronized (this) {
      wasOpen = open;
      open = false;
      attempts++;
    }
    if (wasOpen) {
      listener.onDisconnected();
    } else {
      listener.onFail();
    }
    // E.g. the third drop gives attempts 3 and a 4-second delay; the sixth calls close().
    if (attempts > MAX_RETRIES) {
      close();
    } else {
      retries.schedule(this::dial, 1L << (attempts - 1), TimeUnit.SECONDS);
    }
  }
}
