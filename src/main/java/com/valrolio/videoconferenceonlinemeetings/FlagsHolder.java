package com.valrolio.videoconferenceonlinemeetings;

/**
 * The default option flags: none set.
 */
public final class FlagsHolder {
    public static final FlagSet defaultFlags = new FlagSet(0);
}
