package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for an obfuscated one-shot request: l is its listener, k whether the listener was
 * handed its callback; a() finishes the request and drops the listener.
 */
public class h {
    public vm l;
    public boolean k;

    public void a() {
        l = null;
    }
}
