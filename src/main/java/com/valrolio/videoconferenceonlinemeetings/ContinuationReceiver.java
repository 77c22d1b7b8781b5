package com.valrolio.videoconferenceonlinemeetings;

import android.os.OutcomeReceiver;

/**
 * Hands a platform callback's answer to a CancellableResult: a result as it is, an error as a
 * failure.
 */
public final class ContinuationReceiver implements OutcomeReceiver {
    public final CancellableResult continuation;

    public ContinuationReceiver(CancellableResult continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public void onError(Throwable error) {
        continuation.resumeWith(new ResultUnwrapper.Failure(error));
    }
}
