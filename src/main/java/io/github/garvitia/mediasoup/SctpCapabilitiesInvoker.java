/*
 * Mirrors the RTP reader but never produces a value: invoke throws NullPointerException, since
 * throwing null raises one, on every call.
 */
package io.github.garvitia.mediasoup;

import com.valrolio.videoconferenceonlinemeetings.ValueProvider;
import com.valrolio.videoconferenceonlinemeetings.ZeroArgLambda;

/**
 * Placeholder reader for SCTP capabilities; always throws.
 */
final class SctpCapabilitiesInvoker extends ZeroArgLambda implements ValueProvider  {
    @Override
    public final Object invoke() {
        throw null;
    }

    protected SctpCapabilitiesInvoker() {
        super(0);
    }
}
