package com.valrolio.videoconferenceonlinemeetings;

/**
 * Work on an AnimatedDrawable that waits until the drawable has a composition.
 */
public interface CompositionTask {
    void run();
}
