package com.valrolio.videoconferenceonlinemeetings;

/**
 * Tells whether a set of keyframes is empty.
 */
public interface EmptyState {
    boolean isEmpty();
}
