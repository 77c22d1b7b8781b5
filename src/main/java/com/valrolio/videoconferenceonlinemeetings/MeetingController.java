package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

import java.util.ArrayList;
import java.util.List;

import live.videosdk.rtc.android.Meeting;
import live.videosdk.rtc.android.Participant;

/**
 * Lays the group call's remote participants out in pages of gridSize for the grid pager, and
 * refreshes the pager when someone joins or leaves (GroupParticipantsListener kind 2).
 */
public final class MeetingController {
    public final Meet_CalGroupCallActivity activity;
    public Meeting meeting;
    public int gridSize;

    public MeetingController(Meet_CalGroupCallActivity activity) {
        this.activity = activity;
    }

    /** Lays the meeting's participants out again on the grid on screen (CallGridState), if any. */
    public void refresh() {
        GridPagerAdapter grid = CallGridState.instance;
        if (grid == null) {
            return;
        }
        grid.pages.clear();
        List<Participant> page = null;
        for (Participant participant : meeting.getParticipants().values()) {
            if (page == null || page.size() == gridSize) {
                page = new ArrayList<>();
                grid.pages.add(page);
            }
            page.add(participant);
        }
        grid.notifyDataSetChanged();
    }
}
