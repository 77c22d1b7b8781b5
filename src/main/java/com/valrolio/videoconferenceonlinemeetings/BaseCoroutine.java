package com.valrolio.videoconferenceonlinemeetings;

/**
 * Common supertype of the coroutine bodies.
 */
public abstract class BaseCoroutine {
}
