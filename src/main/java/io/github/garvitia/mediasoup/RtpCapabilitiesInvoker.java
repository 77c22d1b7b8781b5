/*
 * Supplies the value behind Device.rtpCapabilities: invoke reads the capabilities from the
 * device's current native handle.
 */
package io.github.garvitia.mediasoup;

import com.valrolio.videoconferenceonlinemeetings.ValueProvider;
import com.valrolio.videoconferenceonlinemeetings.ZeroArgLambda;

/**
 * Lazily reads the device's RTP capabilities.
 */
final class RtpCapabilitiesInvoker extends ZeroArgLambda implements ValueProvider {

    public final Device device;

    RtpCapabilitiesInvoker(Device device) {
        super(0);
        this.device = device;
    }

    @Override
    public final Object invoke() {
        // A disposed device, whose handle is 0, throws IllegalStateException here instead of
        // reaching native code.
        device.checkNotDisposed();
        return Device.readRtpCapabilities(device, device.handle);
    }
}
