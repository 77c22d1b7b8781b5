/*
 * Matches requests to responses over a WebSocketTransport. request gives the call an id, stores
 * its handler in pending and sends the frame. The handler is then removed and completed at most
 * once, by whichever comes first: the response in onMessage, the 20-second timer, a refused send
 * or a disconnect. Requests from the server go to the listener together with a
 * RequestResponderImpl bound to their id. Notifications go to the listener directly.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import live.videosdk.rtc.android.lib.socket.WebSocketTransport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A protoo peer over the signalling socket. Requests are framed {request, id, method, data} and
 * answered {response, id, ok, data | errorCode, errorReason}; notifications carry {notification,
 * method, data}. A request unanswered for 20 seconds, or pending when the socket drops, is
 * rejected. Responses are resolved on the socket's thread.
 */
public class ProtooPeer implements WebSocketTransport.Listener {
    private static final long REQUEST_TIMEOUT_MS = 20000;
    /**
     * One daemon thread runs the timeouts of every peer, so it never keeps the JVM alive. A
     * timeout that fires after the answer finds no handler and does nothing.
     */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "protoo-timeouts");
        thread.setDaemon(true);
        return thread;
    });
    private final WebSocketTransport transport;
    private final PeerListener listener;
    private final Map<Long, RequestHandler> pending = new ConcurrentHashMap<>();
    /**
     * Ids start at a random value below 10,000,000 and rise by one per request. A response is
     * matched to its handler by this id alone.
     */
    private final AtomicLong nextId = new AtomicLong((long) (Math.random() * 10000000));

    public ProtooPeer(WebSocketTransport transport, PeerListener listener) {
        this.transport = transport;
        this.listener = listener;
        // Connecting comes last, so transport and listener are already assigned when the transport
        // calls back.
        transport.connect(this);
    }

    public void request(String method, JSONObject data, RequestHandler handler) {
        long id = nextId.incrementAndGet();
        // The handler is stored before sending, so a response that arrives just after send still
        // finds it.
        pending.put(id, handler);
        try {
            if (!send(new JSONObject().put("request", true).put("id", id).put("method", method).put("data", data))) {
                // When the transport refuses the frame, the request is rejected at once with 503
                // and no timer is scheduled.
                fail(id, 503, "not connected");
                return;
            }
        } catch (JSONException e) {
            fail(id, 500, e.getMessage());
            return;
        }
        // The timer is scheduled even if the response has already arrived; in that case fail finds
        // nothing to remove.
        TIMER.schedule(() -> fail(id, 408, "request timeout"), REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    private void fail(long id, long code, String reason) {
        // Removal from the ConcurrentHashMap is atomic, so when a response, a timeout and a
        // disconnect race for one id, only the first reaches the handler.
        RequestHandler handler = pending.remove(id);
        if (handler != null) handler.reject(code, reason);
    }

    private void failAll(String reason) {
        // ConcurrentHashMap allows fail to remove entries while its key set is being iterated.
        // Every pending request is rejected with code 500 and the given reason.
        for (Long id : pending.keySet()) fail(id, 500, reason);
    }

    boolean send(JSONObject message) {
        return transport.send(message);
    }

    public boolean isClosed() {
        return transport.isClosed();
    }

    public void close() {
        transport.close();
    }

    @Override
    public void onOpen() {
        listener.onOpen();
    }

    @Override
    public void onFail() {
        listener.onFail();
    }

    @Override
    public void onDisconnected() {
        // Pending requests are rejected before the listener hears of the disconnect.
        failAll("disconnected");
        listener.onDisconnected();
    }

    @Override
    public void onClose() {
        failAll("closed");
        listener.onClose();
    }

    @Override
    public void onMessage(JSONObject message) {
        // Missing or non-object data becomes an empty object, so handlers and listeners never get
        // a null data.
        JSONObject data = message.optJSONObject("data");
        if (data == null) data = new JSONObject();
        if (message.optBoolean("response")) {
            // optLong gives 0 for a missing id. A response with an unknown or already-failed id is
            // dropped.
            RequestHandler handler = pending.remove(message.optLong("id"));
            if (handler == null) return;
            if (message.optBoolean("ok")) {
                handler.resolve(data.toString());
            } else {
                // A rejection without errorCode uses 500, and a missing errorReason becomes an
                // empty string.
                handler.reject(message.optLong("errorCode", 500), message.optString("errorReason"));
            }
        } else if (message.optBoolean("request")) {
            long id = message.optLong("id");
            listener.onRequest(new IncomingRequest(id, message.optString("method"), data), new RequestResponderImpl(this, id));
        } else if (message.optBoolean("notification")) {
            listener.onNotification(new ProtooNotification(message.optString("method"), data));
        }
    }
}
