package com.valrolio.videoconferenceonlinemeetings;

import android.os.Build;

/**
 * Checks before a web or deletion request that the platform's measurement API is there (API 33).
 */
public abstract class MeasurementApiHelper {
    public static void prepareWebSourceRequest() {
        requireMeasurementApi();
    }

    public static void prepareWebTriggerRequest() {
        requireMeasurementApi();
    }

    public static void prepareDeletionRequest() {
        requireMeasurementApi();
    }

    static void requireMeasurementApi() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            throw new UnsupportedOperationException("The measurement API needs API level 33");
        }
    }
}
