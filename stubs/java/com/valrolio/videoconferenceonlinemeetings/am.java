package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated name of a channel type, written as its number.
 */
public abstract class am {
    public static String a(int type) {
        return Integer.toString(type);
    }
}
