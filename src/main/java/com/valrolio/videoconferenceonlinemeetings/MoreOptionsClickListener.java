package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import live.videosdk.rtc.android.Participant;

/**
 * The menu of a remote participant's row (row type 0: group call, 1: one-to-one call): ask to
 * turn on the mic, ask to turn on the webcam, or remove the participant from the meeting.
 */
public final class MoreOptionsClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final MicButtonHolder holder;
    public final Participant participant;
    public final int rowType;

    public MoreOptionsClickListener(RecyclerView.Adapter adapter, MicButtonHolder holder, Participant participant, int rowType) {
        this.adapter = adapter;
        this.holder = holder;
        this.participant = participant;
        this.rowType = rowType;
    }

    @Override
    public void onClick(View view) {
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.getMenu().add(0, 0, 0, R.string.call_ask_mic);
        menu.getMenu().add(0, 1, 1, R.string.call_ask_webcam);
        menu.getMenu().add(0, 2, 2, R.string.call_remove);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                participant.enableMic();
            } else if (item.getItemId() == 1) {
                participant.enableWebcam();
            } else {
                participant.remove();
            }
            return true;
        });
        menu.show();
    }
}
