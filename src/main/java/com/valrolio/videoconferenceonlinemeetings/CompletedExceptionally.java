package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * The state of a coroutine that ended with an exception; _handled is 1 once it was handled.
 */
public final class CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater<CompletedExceptionally> UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");
    public final Throwable cause;
    public volatile int _handled;

    public CompletedExceptionally(boolean handled, Throwable cause) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }
}
