package com.valrolio.videoconferenceonlinemeetings;

/**
 * The network state as the constraint trackers see it.
 */
public final class NetworkStatus {
    public final boolean isConnected;
    public final boolean isMetered;

    public NetworkStatus(boolean isConnected, boolean isMetered) {
        this.isConnected = isConnected;
        this.isMetered = isMetered;
    }
}
