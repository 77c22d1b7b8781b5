package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for an obfuscated entry: d(key, value) is told each new value b for its key d.
 */
public abstract class ka {
    public Object b;
    public Object d;

    public abstract void d(Object key, Object value);
}
