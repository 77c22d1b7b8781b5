package com.valrolio.videoconferenceonlinemeetings;

/**
 * A continuation expecting a value of type T.
 */
public interface Continuation2<T> extends Resumable {
}
