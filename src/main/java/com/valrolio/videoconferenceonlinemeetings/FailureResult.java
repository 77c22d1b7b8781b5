/*
 * Wraps a Throwable as a failure outcome, with one shared FAILURE instance.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class FailureResult {
    public static final FailureResult FAILURE = new FailureResult(new FailureThrowable("Failure occurred while trying to finish a future.", 0));
    public final Throwable failure;

    public FailureResult(Throwable th) {
        boolean causesEnabled = FutureBase.causesEnabled;
        // getClass throws on a null argument, so a null throwable is rejected here.
        th.getClass();
        this.failure = th;
    }
}
