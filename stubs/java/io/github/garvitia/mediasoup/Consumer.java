// Stand-in for mediasoup-client's Consumer (its native layer is not served for the JVM): the remote track and the
// appData.
package io.github.garvitia.mediasoup;

import com.valrolio.videoconferenceonlinemeetings.LazyValue;

import org.webrtc.MediaStreamTrack;

/**
 * Pauses only by flag, unlike mediasoup-client, whose pause also disables the track, and builds
 * stats from its own fields rather than from the peer connection.
 */
public class Consumer {
    private final Transport transport;
    private final String id;
    private final String producerId;
    private final String kind;
    public final LazyValue track;
    public final LazyValue appData;
    private volatile boolean paused, closed;

    Consumer(Transport transport, Listener listener, String id, String producerId, String kind, MediaStreamTrack track, String appData) {
        this.transport = transport;
        transport.onClose.add(() -> {
            if (!closed) {
                close();
                if (listener != null) listener.onTransportClose(this);
            }
        });
        this.id = id;
        this.producerId = producerId;
        this.kind = kind;
        this.track = new LazyValue(() -> track);
        this.appData = new LazyValue(() -> appData);
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public boolean isClosed() {
        return closed || transport.isClosed();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** The inbound stream's stats as a JSON array. */
    public String getStats() {
        return new org.json.JSONArray().put(new java.util.HashMap<>(java.util.Map.of("type", "inbound-rtp", "id", id, "kind", kind,
                "producerId", producerId, "paused", paused, "timestamp", System.currentTimeMillis()))).toString();
    }

    public void close() {
        closed = true;
        ((MediaStreamTrack) track.getValue()).dispose();
    }

    public interface Listener {
        void onTransportClose(Consumer consumer);
    }
}
