package com.valrolio.videoconferenceonlinemeetings;

/**
 * Common supertype of the session callbacks.
 */
public interface BaseCallback {
}
