package com.valrolio.videoconferenceonlinemeetings;

/**
 * Something that launches coroutines in its context.
 */
public interface CoroutineScope {
    CoroutineContextHolder getCoroutineContext();
}
