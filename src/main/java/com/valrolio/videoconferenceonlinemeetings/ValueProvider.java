package com.valrolio.videoconferenceonlinemeetings;

/**
 * Computes a value on request.
 */
public interface ValueProvider {
    Object invoke();
}
