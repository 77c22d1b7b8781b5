package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for an obfuscated consumer of a value.
 */
public interface Ia {
    void a(Object value);
}
