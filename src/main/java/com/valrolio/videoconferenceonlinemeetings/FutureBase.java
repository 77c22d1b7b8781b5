package com.valrolio.videoconferenceonlinemeetings;

/**
 * Settings of the futures: causesEnabled is on when the system property
 * guava.concurrent.generate_cancellation_cause is "true".
 */
public abstract class FutureBase {
    public static final boolean causesEnabled = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
}
