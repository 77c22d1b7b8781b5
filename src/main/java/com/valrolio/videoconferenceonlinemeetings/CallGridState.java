package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;
import java.util.List;

import live.videosdk.rtc.android.Participant;

/**
 * The grid of the group call now on screen: the participants in pages of the controller's grid
 * size. Cleared when the call is left, so no later call shows a stale grid.
 */
public final class CallGridState {
    public static CallGridState instance;
    public final List<List<Participant>> pages = new ArrayList<>();
}
