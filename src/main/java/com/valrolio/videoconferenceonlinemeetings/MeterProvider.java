package com.valrolio.videoconferenceonlinemeetings;

/**
 * Gives access to the metrics side of a telemetry SDK.
 */
public interface MeterProvider {
}
