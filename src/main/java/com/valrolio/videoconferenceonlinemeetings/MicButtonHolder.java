package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the participants sheet (iof_item_participant_list_meet): name, initial, mic and camera
 * state, and the menu button of a remote participant.
 */
public class MicButtonHolder extends RecyclerView.ViewHolder {
    public TextView nameView, initialView;
    public ImageView micStatus, camStatus;
    public ImageButton moreOptionsButton;

    public MicButtonHolder(View itemView) {
        super(itemView);
    }
}
