package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated outcome event parameters: name a, ids b (an i of two st).
 */
public class Uu {
    public String a;
    public i b;
}
