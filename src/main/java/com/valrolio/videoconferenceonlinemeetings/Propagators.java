package com.valrolio.videoconferenceonlinemeetings;

/**
 * The propagators a telemetry SDK hands out.
 */
public interface Propagators {
    TextMapPropagator getTextMapPropagator();
}
