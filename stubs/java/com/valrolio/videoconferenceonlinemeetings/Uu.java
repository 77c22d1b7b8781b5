package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated outcome event parameters: name a, ids b (a Pair of two st).
 */
public class Uu {
    public String a;
    public androidx.core.util.Pair b;
}
