// Stand-in for mediasoup-client's RecvTransport (its native layer is not served for the JVM): consume() connects once
// and returns a consumer whose track stands for the remote media.
package io.github.garvitia.mediasoup;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;

public class RecvTransport extends Transport {
    private final Listener listener;

    RecvTransport(Listener listener, String id, String dtlsParameters) {
        super(id, dtlsParameters);
        this.listener = listener;
    }

    public Consumer consume(Consumer.Listener consumerListener, String id, String producerId, String kind, String rtpParameters, String appData) throws MediasoupException {
        if (closed) throw new MediasoupException("RecvTransport closed");
        if (!"audio".equals(kind) && !"video".equals(kind)) throw new MediasoupException("invalid kind " + kind);
        connectOnce(listener);
        MediaStreamTrack track = "audio".equals(kind) ? new AudioTrack(id) : new VideoTrack(id);
        return new Consumer(this, consumerListener, id, producerId, kind, track, appData == null ? "{}" : appData);
    }

    public interface Listener extends Transport.Listener {
    }
}
