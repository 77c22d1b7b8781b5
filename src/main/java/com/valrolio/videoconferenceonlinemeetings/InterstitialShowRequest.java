package com.valrolio.videoconferenceonlinemeetings;

/**
 * An interstitial shown on the way to target, the action that goes on once the ad is up.
 */
public final class InterstitialShowRequest {
    public final Object target;

    public InterstitialShowRequest(Object target) {
        this.target = target;
    }
}
