package com.valrolio.videoconferenceonlinemeetings;

/**
 * Receives one value, such as a response or an error.
 */
public interface Callback<T> {
    void accept(T value);
}
