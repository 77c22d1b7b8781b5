package com.valrolio.videoconferenceonlinemeetings;

/**
 * The grid of the group call now on screen. Cleared when the call is left, so no later event
 * redraws a stale grid.
 */
public final class CallGridState {
    public static GridPagerAdapter instance;
}
