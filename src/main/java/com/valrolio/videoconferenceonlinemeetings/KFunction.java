package com.valrolio.videoconferenceonlinemeetings;

/**
 * Marker for a function that can stand for its own reflected form.
 */
public interface KFunction extends Invocable {
}
