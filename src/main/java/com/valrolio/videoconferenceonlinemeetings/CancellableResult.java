/*
 * Decides, under one lock, whether a callback's answer is returned directly or passed to the
 * delegate. Whichever of getResult and resumeWith runs first sets its flag, and the other one sees
 * it. Only the first answer counts; later ones are ignored.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * The continuation of a callback-based call: getResult gives the value when the callback has
 * answered already and COROUTINE_SUSPENDED otherwise; a later answer resumes the delegate.
 */
public final class CancellableResult implements TypedContinuation {
    public final TypedContinuation delegate;
    public boolean cancellable;
    public boolean suspended;
    public boolean resumed;
    public Object result;

    public CancellableResult(TypedContinuation delegate) {
        this.delegate = delegate;
    }

    public void initCancellability() {
        cancellable = true;
    }

    public Object getResult() {
        synchronized (this) {
            // Not answered yet: marking suspended makes the later resumeWith forward the value to
            // delegate.
            if (!resumed) {
                suspended = true;
                return CoroutineSuspension.COROUTINE_SUSPENDED;
            }
        }
        // A failure found in the stored result is thrown: runtime exceptions as they are, others
        // wrapped in IllegalStateException.
        Throwable failure = ResultUnwrapper.exceptionOrNull(result);
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        }
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            if (resumed) {
                return;
            }
            resumed = true;
            result = value;
            if (!suspended) {
                return;
            }
        }
        // Called outside the lock, so the delegate's own work does not hold this object's monitor.
        delegate.resumeWith(value);
    }

    @Override
    public CoroutineContextHolder getContext() {
        return delegate.getContext();
    }
}
