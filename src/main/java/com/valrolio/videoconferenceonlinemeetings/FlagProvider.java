package com.valrolio.videoconferenceonlinemeetings;

/**
 * Tells whether an Item is flagged.
 */
public interface FlagProvider {
    boolean isFlagged(Object item);
}
