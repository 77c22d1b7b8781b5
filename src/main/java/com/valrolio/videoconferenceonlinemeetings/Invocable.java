package com.valrolio.videoconferenceonlinemeetings;

/**
 * Marker for objects that can be invoked as functions.
 */
public interface Invocable {
}
