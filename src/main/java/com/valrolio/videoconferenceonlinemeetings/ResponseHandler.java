/*
 * Wraps the two callbacks for one request's answer. After dispose, both onNext and onError drop
 * what they receive.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * Subscriber of one request: hands its response or error to the callbacks, until disposed.
 */
public final class ResponseHandler {
    private final Callback<String> onResponse;
    private final Callback<Throwable> onError;
    /**
     * volatile, so a dispose on one thread is seen by deliveries made on another.
     */
    private volatile boolean disposed;

    public ResponseHandler(Callback<String> onResponse, Callback<Throwable> onError) {
        this.onResponse = onResponse;
        this.onError = onError;
    }

    public void onNext(Object response) {
        // The response must be a String, or the cast throws ClassCastException.
        if (!disposed) onResponse.accept((String) response);
    }

    public void onError(Throwable error) {
        if (!disposed) onError.accept(error);
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }
}
