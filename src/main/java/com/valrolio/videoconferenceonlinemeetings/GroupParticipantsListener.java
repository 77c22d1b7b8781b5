/*
 * Switches on kind for both join and leave events. Any kind other than 0 casts target to
 * MeetingController, so kind and target must be passed in matching pairs.
 */
package com.valrolio.videoconferenceonlinemeetings;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.listeners.MeetingEventListener;

/**
 * Keeps a group call view in step with who is in the meeting: kind 0 the participants sheet's
 * list (a ParticipantListAdapter), kind 2 the grid (a MeetingController).
 */
public final class GroupParticipantsListener extends MeetingEventListener {
    public final int kind;
    public final Object target;

    public GroupParticipantsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onParticipantJoined(Participant participant) {
        if (kind == 0) {
            ParticipantListAdapter adapter = (ParticipantListAdapter) target;
            adapter.participants.add(participant);
            // The newcomer is appended, so the inserted position is the last index.
            adapter.notifyItemInserted(adapter.participants.size() - 1);
        } else {
            MeetingController controller = (MeetingController) target;
            // Each joiner gets its own event handler before the grid is rebuilt, so its later
            // events are handled for the controller's activity.
            participant.addEventListener(new ParticipantEventHandler(controller.activity, 2));
            controller.refresh();
        }
    }

    @Override
    public void onParticipantLeft(Participant participant) {
        if (kind == 0) {
            ParticipantListAdapter adapter = (ParticipantListAdapter) target;
            // indexOf gives -1 for someone never added, and then nothing is removed or notified.
            int index = adapter.participants.indexOf(participant);
            if (index >= 0) {
                adapter.participants.remove(index);
                adapter.notifyItemRemoved(index);
            }
        } else {
            ((MeetingController) target).refresh();
        }
    }
}
