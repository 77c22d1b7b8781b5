package com.valrolio.videoconferenceonlinemeetings;

/**
 * Limits of log records: the most attributes a record keeps.
 */
public final class LogLimitsSupplier {
    public final int maxAttributes;

    public LogLimitsSupplier(int maxAttributes) {
        this.maxAttributes = maxAttributes;
    }
}
