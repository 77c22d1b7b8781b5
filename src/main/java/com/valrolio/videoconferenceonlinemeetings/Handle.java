package com.valrolio.videoconferenceonlinemeetings;

/**
 * A database handle.
 */
public interface Handle {
}
