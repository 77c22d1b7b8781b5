// Stand-in for mediasoup-client's SendTransport (its native layer is not served for the JVM): produce() connects once,
// then asks the listener for the producer's id.
package io.github.garvitia.mediasoup;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;

public class SendTransport extends Transport {
    private final Listener listener;

    SendTransport(Listener listener, String id, String dtlsParameters) {
        super(id, dtlsParameters);
        this.listener = listener;
    }

    /**
     * The RTP parameters name the track and the codec kind; the listener's onProduce answers the
     * id under which the server keeps the producer.
     */
    public Producer produce(Producer.Listener producerListener, MediaStreamTrack track, List encodings, String codecOptions, String appData) throws MediasoupException {
        if (closed) throw new MediasoupException("SendTransport closed");
        if (track == null) throw new MediasoupException("missing track");
        connectOnce(listener);
        String rtpParameters;
        try {
            rtpParameters = new JSONObject().put("mid", track.id()).put("codecs", new JSONArray().put(new JSONObject().put("mimeType", track.kind().equals("audio") ? "audio/opus" : "video/VP8")))
                    .put("encodings", new JSONArray(encodings == null ? List.of() : encodings)).toString();
        } catch (Exception e) {
            throw new MediasoupException(e.getMessage());
        }
        String id = listener.onProduce(this, track.kind(), rtpParameters, appData == null ? "{}" : appData);
        if (id == null || id.isEmpty()) throw new MediasoupException("producer id not given");
        return new Producer(this, producerListener, id, track, appData == null ? "{}" : appData);
    }

    public interface Listener extends Transport.Listener {
        String onProduce(Transport transport, String kind, String rtpParameters, String appData);

        String onProduceData(Transport transport, String sctpStreamParameters, String label, String protocol, String appData);
    }
}
