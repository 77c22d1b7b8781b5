package com.valrolio.videoconferenceonlinemeetings;

/**
 * Hands out the SDK's meter provider behind the MeterProvider interface.
 */
public final class MeterHolder implements MeterProvider {
    public final MeterProviderImpl meterProvider;

    public MeterHolder(MeterProviderImpl meterProvider) {
        this.meterProvider = meterProvider;
    }
}
