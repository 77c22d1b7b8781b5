package com.valrolio.videoconferenceonlinemeetings;

/**
 * The text an element is sorted by.
 */
public final class ComparatorKey extends Converter {
    public ComparatorKey(int kind) {
        super(kind);
    }
}
