package com.valrolio.videoconferenceonlinemeetings;

/**
 * Supplies a Dispatcher's frame callbacks.
 */
public interface FrameCallbackProvider {
}
