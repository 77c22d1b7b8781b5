package com.valrolio.videoconferenceonlinemeetings;

/**
 * A set of option flags, as bits.
 */
public final class FlagSet {
    public final int bits;

    public FlagSet(int bits) {
        this.bits = bits;
    }
}
