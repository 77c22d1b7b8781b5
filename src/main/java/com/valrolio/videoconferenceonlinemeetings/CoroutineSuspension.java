package com.valrolio.videoconferenceonlinemeetings;

/**
 * Returned by a suspending call that will resume its continuation later.
 */
public abstract class CoroutineSuspension {
    public static final Object COROUTINE_SUSPENDED = new Object();
}
