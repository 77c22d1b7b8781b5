/*
 * Mutable holder for two int values, both starting at zero.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class IntPair {
    public int first;
    public int second;
}
