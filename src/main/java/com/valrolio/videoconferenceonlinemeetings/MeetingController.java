package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

import java.util.ArrayList;
import java.util.List;

import live.videosdk.rtc.android.Meeting;
import live.videosdk.rtc.android.Participant;

/**
 * Lays the group call's remote participants out in pages of gridSize for the grid pager, and
 * refreshes the pager when someone joins or leaves (MeetingEventListener2 kind 2).
 */
public final class MeetingController {
    public final Meet_CalGroupCallActivity activity;
    public Meeting meeting;
    public int gridSize;

    public MeetingController(Meet_CalGroupCallActivity activity) {
        this.activity = activity;
    }

    /** Rebuilds CallGridState.instance from the meeting's participants and redraws the grid. */
    public void refresh() {
        CallGridState state = new CallGridState();
        List<Participant> page = null;
        for (Participant participant : meeting.getParticipants().values()) {
            if (page == null || page.size() == gridSize) {
                page = new ArrayList<>();
                state.pages.add(page);
            }
            page.add(participant);
        }
        CallGridState.instance = state;
        if (activity.speakerAdapter != null) {
            activity.speakerAdapter.notifyDataSetChanged();
        }
    }
}
