/*
 * Forwards the disposal check and errors to the wrapped ResponseHandler. Once that handler is
 * disposed, isDisposed reports true and onError delivers nothing.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * Delivers a request's outcome to its subscriber, the observer.
 */
public final class RequestEmitter implements Emitter {
    public final ResponseHandler observer;

    public RequestEmitter(ResponseHandler observer) {
        this.observer = observer;
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }

    @Override
    public void onError(Throwable error) {
        observer.onError(error);
    }
}
