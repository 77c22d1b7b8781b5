package com.valrolio.videoconferenceonlinemeetings;

/**
 * Runs coroutine blocks somewhere; close releases what it runs them on.
 */
public abstract class CoroutineDispatcherBase {
    public abstract void dispatch(CoroutineContextHolder context, Runnable block);

    public abstract void close();
}
