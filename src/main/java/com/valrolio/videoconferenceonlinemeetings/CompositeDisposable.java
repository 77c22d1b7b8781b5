package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds subscriptions so that they can be disposed together; one added after dispose() is
 * disposed at once.
 */
public final class CompositeDisposable {
    private final List<ResponseHandler> handlers = new ArrayList<>();
    private boolean disposed;

    public synchronized void add(ResponseHandler handler) {
        if (disposed) {
            handler.dispose();
        } else {
            handlers.add(handler);
        }
    }

    public synchronized void dispose() {
        disposed = true;
        for (ResponseHandler handler : handlers) handler.dispose();
        handlers.clear();
    }
}
