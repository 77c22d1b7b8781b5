package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Firebase qualifier of the lightweight executor.
 */
public @interface LightweightPool {
}
