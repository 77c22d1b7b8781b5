/*
 * Bundles tracer, meter and logger providers with context propagators and shuts the three
 * providers down together when closed. An atomic flag lets only the first close call shut them
 * down; later calls log a message and use a success result. Either way, close then waits up to 10
 * seconds on the result.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class TelemetrySdk implements TelemetryProvider, Closeable {

    public static final Logger logger = Logger.getLogger(TelemetrySdk.class.getName());
    public final TracerHolder tracers;
    public final MeterHolder meters;
    public final SdkLoggerProvider loggerProvider;
    public final Propagators propagators;

    public final AtomicBoolean shutdownCalled = new AtomicBoolean(false);

    public TelemetrySdk(SdkTracerProvider tracerProvider, MeterProviderImpl meterProvider, SdkLoggerProvider loggerProvider, ContextPropagatorsImpl propagators) {
        this.tracers = new TracerHolder(tracerProvider, 20);
        this.meters = new MeterHolder(meterProvider);
        this.loggerProvider = loggerProvider;
        this.propagators = propagators;
    }

    @Override
    public final MeterProvider getMeterProvider() {
        return meters;
    }

    @Override
    public final void close() {
        ShutdownResult result;
        // compareAndSet lets exactly one caller, from any thread, see false and go on to shut down
        // the providers.
        if (!this.shutdownCalled.compareAndSet(false, true)) {
            logger.info("Multiple shutdown calls");
            result = ShutdownResult.SUCCESS;
        } else {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.tracers.tracerProvider.shutdown());
            arrayList.add(this.meters.meterProvider.shutdown());
            arrayList.add(this.loggerProvider.shutdown());
            // combine merges the tracer, meter and logger shutdown results into the single result
            // that close waits on.
            result = ShutdownResult.combine(arrayList);
        }
        // Nothing returned by await is checked, so close reports no failure or timeout to its
        // caller.
        result.await(10L, TimeUnit.SECONDS);
    }

    @Override
    public final String toString() {
        // The text starts with "OpenTelemetrySdk{" and shows each provider and the propagators
        // through their own toString.
        StringBuilder sb = new StringBuilder("OpenTelemetrySdk{tracerProvider=");
        sb.append(this.tracers.tracerProvider);
        sb.append(", meterProvider=");
        sb.append(this.meters.meterProvider);
        sb.append(", loggerProvider=");
        sb.append(this.loggerProvider);
        sb.append(", propagators=");
        sb.append(this.propagators);
        sb.append("}");
        return sb.toString();
    }

}
