/*
 * Edits the adapter's participant list straight from meeting events and redraws the sheet after
 * each join or leave, so the rows follow the meeting for as long as this listener is registered.
 */
package com.valrolio.videoconferenceonlinemeetings;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.listeners.MeetingEventListener;

/**
 * Keeps an open participants sheet's rows in step with those who join and leave.
 */
public final class AdapterMeetingListener extends MeetingEventListener {
    public final int mode;
    public final ParticipantListAdapter adapter;

    public AdapterMeetingListener(int mode, ParticipantListAdapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onParticipantJoined(Participant participant) {
        adapter.participants.add(participant);
        // notifyDataSetChanged redraws every row rather than one, so no position has to be worked
        // out for the added participant.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onParticipantLeft(Participant participant) {
        adapter.participants.remove(participant);
        adapter.notifyDataSetChanged();
    }
}
