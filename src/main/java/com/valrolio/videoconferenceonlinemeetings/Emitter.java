package com.valrolio.videoconferenceonlinemeetings;

/**
 * The side of a request that delivers its outcome to a subscriber.
 */
public interface Emitter {
    boolean isDisposed();

    void onError(Throwable error);
}
