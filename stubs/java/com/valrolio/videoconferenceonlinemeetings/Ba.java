package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for an obfuscated holder of the value e handed to its entries.
 */
public class Ba {
    public Object e;
}
