package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.CancellationException;

/**
 * A coroutine that is also its own Job: it completes once, with a value or a
 * CompletedExceptionally, and cancelling it completes it with the cancellation.
 */
public abstract class AbstractCoroutine implements Job {
    public final boolean active;
    public Job parent;
    public boolean completed;
    public Object state;

    public AbstractCoroutine(boolean active) {
        this.active = active;
    }

    public void initParentJob(Job parent) {
        this.parent = parent;
    }

    /**
     * Completes with the proposed state and returns it, or returns
     * CoroutineUtils.COMPLETING_ALREADY when this coroutine has completed before.
     */
    public Object tryComplete(Object proposed) {
        synchronized (this) {
            if (completed) {
                return CoroutineUtils.COMPLETING_ALREADY;
            }
            completed = true;
            state = proposed;
        }
        onCompletion(proposed);
        return proposed;
    }

    public void afterResume(Object state) {
    }

    @Override
    public void cancel(CancellationException cause) {
        tryComplete(new CompletedExceptionally(false, cause != null ? cause : new CancellationException(cancellationMessage())));
    }

    public abstract void onCompletion(Object state);

    public abstract String cancellationMessage();

    public abstract void handleException(CoroutineException exception);
}
