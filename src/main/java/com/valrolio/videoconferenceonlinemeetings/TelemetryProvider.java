/*
 * Exposes the MeterProvider that metrics are recorded through.
 */
package com.valrolio.videoconferenceonlinemeetings;

public interface TelemetryProvider {
    MeterProvider getMeterProvider();
}
