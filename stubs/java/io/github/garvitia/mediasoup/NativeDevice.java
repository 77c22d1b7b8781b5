// Stand-in for mediasoup-client's native device (the C++ layer behind Device's native methods, not served for the
// JVM): keeps the router's RTP capabilities once loaded and creates the transports.
package io.github.garvitia.mediasoup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

/**
 * Stores the router's capabilities as given, whereas mediasoup-client derives them from both
 * router and native codecs, so getRtpCapabilities and canProduce here reflect every router codec;
 * transports get no peer connection and ignore the config.
 */
final class NativeDevice {
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, NativeDevice> DEVICES = new ConcurrentHashMap<>();
    private String rtpCapabilities;

    static long newDevice() {
        long handle = NEXT.getAndIncrement();
        DEVICES.put(handle, new NativeDevice());
        return handle;
    }

    private static NativeDevice get(long handle) {
        NativeDevice device = DEVICES.get(handle);
        if (device == null) throw new IllegalStateException("Device has been disposed.");
        return device;
    }

    private static NativeDevice loaded(long handle) {
        NativeDevice device = get(handle);
        if (device.rtpCapabilities == null) throw new IllegalStateException("not loaded");
        return device;
    }

    static void dispose(long handle) {
        DEVICES.remove(handle);
    }

    static boolean isLoaded(long handle) {
        return get(handle).rtpCapabilities != null;
    }

    /** Refuses a second load and capabilities without codecs. */
    static void load(long handle, String routerRtpCapabilities) {
        NativeDevice device = get(handle);
        if (device.rtpCapabilities != null) throw new IllegalStateException("already loaded");
        // Only an empty codec list is refused; mediasoup-client validates the whole capabilities
        // object.
        if (codecs(routerRtpCapabilities).length() == 0) throw new IllegalArgumentException("invalid routerRtpCapabilities: no codecs");
        device.rtpCapabilities = routerRtpCapabilities;
    }

    static String getRtpCapabilities(long handle) {
        return loaded(handle).rtpCapabilities;
    }

    static String getSctpCapabilities(long handle) {
        loaded(handle);
        return "{\"numStreams\":{\"OS\":1024,\"MIS\":1024}}";
    }

    /** True when the loaded capabilities hold a codec of that kind. */
    static boolean canProduce(long handle, String kind) {
        JSONArray codecs = codecs(loaded(handle).rtpCapabilities);
        for (int i = 0; i < codecs.length(); i++) {
            JSONObject codec = codecs.optJSONObject(i);
            if (codec != null && kind.equals(codec.optString("kind"))) return true;
        }
        return false;
    }

    private static JSONArray codecs(String capabilities) {
        try {
            JSONArray codecs = new JSONObject(capabilities).optJSONArray("codecs");
            return codecs == null ? new JSONArray() : codecs;
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    static SendTransport createSendTransport(long handle, SendTransport.Listener listener, String id, String dtlsParameters, PeerConnection.RTCConfiguration config) {
        loaded(handle);
        return new SendTransport(listener, id, dtlsParameters);
    }

    static RecvTransport createRecvTransport(long handle, RecvTransport.Listener listener, String id, String dtlsParameters, PeerConnection.RTCConfiguration config) {
        loaded(handle);
        return new RecvTransport(listener, id, dtlsParameters);
    }
}
