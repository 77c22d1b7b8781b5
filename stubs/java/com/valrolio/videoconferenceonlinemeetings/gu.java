package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated influence of one channel: id a, type b.
 */
public class gu {
    public final String a;
    public final int b;

    public gu(String id, int type) {
        this.a = id;
        this.b = type;
    }
}
