package com.valrolio.videoconferenceonlinemeetings;

/**
 * A block taking a receiver and a continuation; it returns its result or
 * CoroutineSuspension.COROUTINE_SUSPENDED.
 */
public interface BlockFunction extends Invocable {
    Object invoke(Object receiver, Object continuation);
}
