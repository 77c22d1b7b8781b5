package com.valrolio.videoconferenceonlinemeetings;

/**
 * A continuation: resumed once with a value or a ResultUnwrapper.Failure.
 */
public interface Resumable {
    void resumeWith(Object result);

    CoroutineContextHolder getContext();
}
