package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for fragment's obfuscated special-effect info: a() completes the effect.
 */
public interface Ad {
    void a();
}
