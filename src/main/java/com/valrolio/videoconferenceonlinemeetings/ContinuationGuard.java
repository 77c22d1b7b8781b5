package com.valrolio.videoconferenceonlinemeetings;

/**
 * Checks, before a block is invoked, that it is a two-argument block.
 */
public abstract class ContinuationGuard {
    public static void beforeInvoke(Object block) {
        if (!(block instanceof BlockFunction)) {
            throw new ClassCastException(block + " cannot be invoked with a receiver and a continuation");
        }
    }
}
