package com.valrolio.videoconferenceonlinemeetings;

/**
 * A continuation expecting a value of type T.
 */
public interface TypedContinuation<T> extends Resumable {
}
