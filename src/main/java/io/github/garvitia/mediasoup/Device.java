package io.github.garvitia.mediasoup;

import com.valrolio.videoconferenceonlinemeetings.LazyValue;

import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;

/**
 * Wraps a native mediasoup device handle.
 */
public final class Device {
    public final PeerConnectionFactory peerConnectionFactory;
    /**
     * Zero means disposed; every public method except dispose rejects a zero handle before
     * touching native code.
     */
    public long handle;

    public final LazyValue rtpCapabilities;

    /**
     * Constructor of Device.
     *
     * @param peerConnectionFactory org.webrtc.PeerConnectionFactory
     */
    public Device(PeerConnectionFactory peerConnectionFactory) {
        this.peerConnectionFactory  = peerConnectionFactory;
        // The native device is created eagerly here, and the handle stays non-zero until dispose
        // runs.
        this.handle     = nativeNewDevice();
        // Capabilities are read only when first requested; a request made after dispose throws
        // IllegalStateException.
        this.rtpCapabilities = new LazyValue(new RtpCapabilitiesInvoker(this));

    }


    /**
     * Whether the Device is loaded.
     *
     * @return current state on Device is loaded
     */
    public final boolean isLoaded() {
        this.checkNotDisposed();

        return this.nativeIsLoaded(this.handle);
    }

    /**
     * Initialize the Device.
     *
     * @param routerRtpCapabilities Router's rtp capabilities
     */
    public final void load(String routerRtpCapabilities) {
        this.checkNotDisposed();

        this.nativeLoad(this.handle, routerRtpCapabilities);
    }

    /**
     * Whether the Device can produce media of the given kind.
     *
     * @param kind media kind
     * @return whether producing is possible
     */
    public final boolean canProduce(String kind) {
        this.checkNotDisposed();
        return this.nativeCanProduce(this.handle, kind);
    }

    /**
     * Creates a SendTransport.
     *
     * @param listener SendTransport.Listener Transport listener
     * @param id Transport id
     * @param iceParameters Remote ICE parameters
     * @param iceCandidates Remote ICE candidates
     * @param dtlsParameters Remote DTLS parameters
     * @param configuration Transport configuration
     */
    public final SendTransport createSendTransport(SendTransport.Listener listener, String id, String iceParameters, String iceCandidates, String dtlsParameters, PeerConnection.RTCConfiguration configuration) {
        this.checkNotDisposed();
        // SCTP parameters and appData are always passed as null, and the factory given to the
        // constructor supplies the nativePeerConnectionFactory argument.
        return this.nativeCreateSendTransport(this.handle, listener, id, iceParameters, iceCandidates, dtlsParameters, null, configuration, this.peerConnectionFactory.getNativePeerConnectionFactory()
                , null);
    }


    /**
     * Creates a RecvTransport.
     *
     * @param listener RecvTransport.Listener Transport listener
     * @param id Transport id
     * @param iceParameters Remote ICE parameters
     * @param iceCandidates Remote ICE candidates
     * @param dtlsParameters Remote DTLS parameters
     * @param configuration Transport configuration
     */
    public final RecvTransport createRecvTransport(RecvTransport.Listener listener, String id, String iceParameters, String iceCandidates, String dtlsParameters, PeerConnection.RTCConfiguration configuration) {
        this.checkNotDisposed();
        return this.nativeCreateRecvTransport(this.handle, listener, id, iceParameters, iceCandidates, dtlsParameters, null, configuration, this.peerConnectionFactory.getNativePeerConnectionFactory()
                , null);
    }

    /**
     * Disposes the Device; later calls fail.
     */
    public final void dispose() {
        // A second call returns here, so dispose can be called repeatedly.
        if (this.handle == 0L) {
            return;
        }

        // The field is cleared before the native call, so even if nativeDispose throws, the device
        // counts as disposed and the same handle is never passed to it twice.
        long h = this.handle;
        this.handle = 0;
        nativeDispose(h);
    }

    //
    // Internal native method
    //

    private final long nativeNewDevice() { return NativeDevice.newDevice(); }

    private final void nativeDispose(long handle) { NativeDevice.dispose(handle); }

    private final String nativeGetRtpCapabilities(long handle) { return NativeDevice.getRtpCapabilities(handle); }

    private final String nativeGetSctpCapabilities(long handle) { return NativeDevice.getSctpCapabilities(handle); }

    private final boolean nativeIsLoaded(long handle) { return NativeDevice.isLoaded(handle); }

    private final void nativeLoad(long handle, String routerRtpCapabilities) { NativeDevice.load(handle, routerRtpCapabilities); }

    private final boolean nativeCanProduce(long handle, String kind) { return NativeDevice.canProduce(handle, kind); }

    private final SendTransport nativeCreateSendTransport(long handle, SendTransport.Listener listener, String id, String iceParameters, String iceCandidates, String dtlsParameters, String sctpParameters, PeerConnection.RTCConfiguration config, long nativePeerConnectionFactory, String appData) { return NativeDevice.createSendTransport(handle, listener, id, dtlsParameters, config); }

    private final RecvTransport nativeCreateRecvTransport(long handle, RecvTransport.Listener listener, String id, String iceParameters, String iceCandidates, String dtlsParameters, String sctpParameters, PeerConnection.RTCConfiguration config, long nativePeerConnectionFactory, String appData) { return NativeDevice.createRecvTransport(handle, listener, id, dtlsParameters, config); }


    //
    // Internal method
    //

    // Accessors for the lazy capability readers.
    public static final String readRtpCapabilities(Device device, long handle) {
        return device.nativeGetRtpCapabilities(handle);
    }

    public static final String readSctpCapabilities(Device device, long handle) {
        return device.nativeGetSctpCapabilities(handle);
    }

    /**
     * Throws IllegalStateException once dispose has run.
     */
    public final void checkNotDisposed() {
        if (this.handle == 0L) {
            throw new IllegalStateException("Device has been disposed.");
        }
    }
}
