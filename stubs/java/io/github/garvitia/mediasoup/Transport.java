// Stand-in for mediasoup-client's Transport (its native layer is not served for the JVM): connects once, on first use.
package io.github.garvitia.mediasoup;

import org.json.JSONObject;

public abstract class Transport {
    private final String id;
    final String dtlsParameters;
    private boolean connected;
    volatile boolean closed;
    final java.util.List<Runnable> onClose = new java.util.concurrent.CopyOnWriteArrayList<>();

    Transport(String id, String dtlsParameters) {
        this.id = id;
        this.dtlsParameters = dtlsParameters;
    }

    public String getId() {
        return id;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * On first use the transport asks its listener to signal the local DTLS parameters (role
     * client, the remote fingerprints kept), then reports itself connected.
     */
    synchronized void connectOnce(Listener listener) {
        if (connected) return;
        connected = true;
        JSONObject local = new JSONObject();
        try {
            JSONObject remote = new JSONObject(dtlsParameters);
            local.put("role", "client").put("fingerprints", remote.optJSONArray("fingerprints"));
        } catch (Exception ignored) {
        }
        listener.onConnect(this, local.toString());
        listener.onConnectionStateChange(this, "connected");
    }

    /** Closing tells every producer or consumer made on it. */
    public void close() {
        if (closed) return;
        closed = true;
        for (Runnable runnable : onClose) runnable.run();
    }

    public interface Listener {
        void onConnect(Transport transport, String dtlsParameters);

        void onConnectionStateChange(Transport transport, String connectionState);
    }
}
