package com.valrolio.videoconferenceonlinemeetings;

import java.util.List;

/**
 * The metrics provider: its views and readers for the resource; shutting down closes the readers.
 */
public final class MeterProviderImpl {
    public final List<?> views;
    public final List<?> readers;
    public final TelemetryBuilder resource;
    public final Clock clock;

    public MeterProviderImpl(List<?> views, List<?> readers, TelemetryBuilder resource, Clock clock) {
        this.views = views;
        this.readers = readers;
        this.resource = resource;
        this.clock = clock;
    }

    public ShutdownResult shutdown() {
        readers.clear();
        return ShutdownResult.SUCCESS;
    }
}
