package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for an obfuscated pair of values.
 */
public class i {
    public Object i;
    public Object j;

    public i(Object first, Object second) {
        this.i = first;
        this.j = second;
    }
}
