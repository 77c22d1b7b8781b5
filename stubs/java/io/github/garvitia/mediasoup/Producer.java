// Stand-in for mediasoup-client's Producer (its native layer is not served for the JVM): its track, kind and appData,
// whether it is paused, and pause / resume.
package io.github.garvitia.mediasoup;

import com.valrolio.videoconferenceonlinemeetings.LazyValue;

import org.webrtc.MediaStreamTrack;

/**
 * Builds stats from its own fields, not from the peer connection as mediasoup-client does; close
 * only sets the flag, where mediasoup-client also has the transport stop sending.
 */
public class Producer {
    private final Transport transport;
    private final String id;
    public final MediaStreamTrack track;
    public final LazyValue kind;
    public final LazyValue appData;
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
        this.track = track;
        this.kind = new LazyValue(track::kind);
        this.appData = new LazyValue(() -> appData);
    }

    public String getId() {
        return id;
    }

    public boolean isClosed() {
        return closed || transport.isClosed();
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
        track.setEnabled(false);
    }

    public void resume() {
        paused = false;
        track.setEnabled(true);
    }

    public void close() {
        closed = true;
    }

    /** The outbound stream's stats as a JSON array. */
    public String getStats() {
        return new org.json.JSONArray().put(new java.util.HashMap<>(java.util.Map.of("type", "outbound-rtp", "id", id, "kind", track.kind(),
                "trackIdentifier", track.id(), "paused", paused, "timestamp", System.currentTimeMillis()))).toString();
    }

    public interface Listener {
        void onTransportClose(Producer producer);
    }
}
