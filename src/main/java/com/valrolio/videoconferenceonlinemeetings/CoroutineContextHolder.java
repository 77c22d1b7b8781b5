package com.valrolio.videoconferenceonlinemeetings;

/**
 * The elements a coroutine runs with, looked up by key.
 */
public interface CoroutineContextHolder {
    Object get(Object key);

    CoroutineContextHolder plus(Object element);
}
