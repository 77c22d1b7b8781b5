package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Firebase qualifier of the background executor.
 */
public @interface BackgroundPool {
}
