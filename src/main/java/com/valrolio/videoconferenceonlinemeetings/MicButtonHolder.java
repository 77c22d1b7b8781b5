package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import live.videosdk.rtc.android.Participant;

/**
 * A row of the participants sheet (iof_item_participant_list_meet): name, initial, mic and camera
 * state, and the menu button of a remote participant.
 */
public class MicButtonHolder extends RecyclerView.ViewHolder {
    public TextView nameView, initialView;
    public ImageView micStatus, camStatus;
    public ImageButton moreOptionsButton;
    public Participant shownParticipant;
    public ParticipantStreamListener streamListener;

    public MicButtonHolder(View itemView) {
        super(itemView);
    }

    /** Moves this row's stream listener from the participant it showed to the one it shows now. */
    public void listen(Participant participant, int rowType) {
        if (shownParticipant != null) {
            shownParticipant.removeEventListener(streamListener);
        }
        shownParticipant = participant;
        streamListener = new ParticipantStreamListener(this, rowType);
        participant.addEventListener(streamListener);
    }
}
