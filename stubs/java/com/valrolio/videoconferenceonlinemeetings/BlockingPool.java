package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Firebase qualifier of the blocking executor.
 */
public @interface BlockingPool {
}
