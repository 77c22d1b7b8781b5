package com.valrolio.videoconferenceonlinemeetings;

/**
 * Tracks the state that a BaseConstraintController checks.
 */
public interface ConstraintSource {
}
