/*
 * Holds the log resource, limits and processor list. shutdown empties the processor list and
 * reports success at once.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.List;

/**
 * The logs provider: the resource, limits and processors of log records.
 */
public final class SdkLoggerProvider {
    public final TelemetryBuilder resource;
    public final LogLimitsSupplier logLimits;
    public final List<?> processors;

    public SdkLoggerProvider(TelemetryBuilder resource, LogLimitsSupplier logLimits, List<?> processors) {
        this.resource = resource;
        this.logLimits = logLimits;
        this.processors = processors;
    }

    public ShutdownResult shutdown() {
        // clear throws UnsupportedOperationException if an immutable list was passed in.
        processors.clear();
        return ShutdownResult.SUCCESS;
    }
}
