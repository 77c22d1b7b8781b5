package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for kotlinx's obfuscated empty coroutine context; h is the one instance.
 */
public final class Tf {
    public static final Tf h = new Tf();
}
