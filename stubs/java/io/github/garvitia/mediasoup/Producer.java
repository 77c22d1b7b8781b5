// Stand-in for mediasoup-client's Producer (its native layer is not served for the JVM). Fields b, d, f and methods
// k(), n() keep the names the SDK code calls: b is the track, d the kind, f the appData, k() whether it is paused,
// n() resumes it.
package io.github.garvitia.mediasoup;

import com.valrolio.videoconferenceonlinemeetings.LazyValue;

import org.webrtc.MediaStreamTrack;

public class Producer {
    private final Transport transport;
    private final String id;
    public final MediaStreamTrack b;
    public final LazyValue d;
    public final LazyValue f;
    private volatile boolean paused, closed;

    Producer(Transport transport, Listener listener, String id, MediaStreamTrack track, String appData) {
        this.transport = transport;
        transport.onClose.add(() -> {
            if (!closed) {
                close();
                if (listener != null) listener.onTransportClose(this);
            }
        });
        this.id = id;
        this.b = track;
        this.d = new LazyValue(track::kind);
        this.f = new LazyValue(() -> appData);
    }

    public String getId() {
        return id;
    }

    public boolean isClosed() {
        return closed || transport.isClosed();
    }

    public boolean k() {
        return paused;
    }

    public void pause() {
        paused = true;
        b.setEnabled(false);
    }

    public void n() {
        paused = false;
        b.setEnabled(true);
    }

    public void close() {
        closed = true;
    }

    /** The outbound stream's stats as a JSON array. */
    public String getStats() {
        return new org.json.JSONArray().put(new java.util.HashMap<>(java.util.Map.of("type", "outbound-rtp", "id", id, "kind", b.kind(),
                "trackIdentifier", b.id(), "paused", paused, "timestamp", System.currentTimeMillis()))).toString();
    }

    public interface Listener {
        void onTransportClose(Producer producer);
    }
}
