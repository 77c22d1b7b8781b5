package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for an obfuscated serial executor's "task done" callback.
 */
public interface RB {
    void a();
}
