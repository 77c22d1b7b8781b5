package com.valrolio.videoconferenceonlinemeetings;

/**
 * The cause recorded when a future fails without one of its own.
 */
public final class FailureThrowable extends Throwable {
    public final int kind;

    public FailureThrowable(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
