package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Crashlytics' obfuscated report event: time stamp (a), type (b), app (c), device (d)
 * and log (e).
 */
public final class E5 extends ic {
    public final long a;
    public final String b;
    public final Object c;
    public final Object d;
    public final Object e;

    public E5(long a, String b, Object c, Object d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
