package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Firebase qualifier of the main-thread executor.
 */
public @interface MainThreadPool {
}
