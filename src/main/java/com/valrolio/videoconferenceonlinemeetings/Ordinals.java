package com.valrolio.videoconferenceonlinemeetings;

/**
 * Enum values kept as ints count from 1, with 0 for null; ordinal gives the 0-based position.
 */
public abstract class Ordinals {
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
