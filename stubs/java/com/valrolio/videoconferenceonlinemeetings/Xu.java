package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated outcome events repository; b is its cache.
 */
public class Xu {
    public final h4 b;

    public Xu(h4 cache) {
        this.b = cache;
    }
}
