/*
 * Switches the group call's audio device to the one a chooser row names, records the choice on the
 * activity and closes the dialog.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.DialogInterface;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalModel.Meet_Cal_ItemList;

import java.util.List;
import java.util.Locale;

import live.videosdk.rtc.android.lib.AppRTCAudioManager;

/**
 * A row picked in the group call's mic chooser: its label ("Speaker phone") names the device
 * (SPEAKER_PHONE), which the meeting switches to.
 */
public final class MicSelectListener implements DialogInterface.OnClickListener {
    public final Meet_CalGroupCallActivity activity;
    public final List<Meet_Cal_ItemList> items;
    public final ItemListAdapter adapter;
    public final int kind;

    public MicSelectListener(Meet_CalGroupCallActivity activity, List<Meet_Cal_ItemList> items, ItemListAdapter adapter, int kind) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The label is upper-cased in the root locale and its spaces become underscores, so
        // "Speaker phone" gives SPEAKER_PHONE. valueOf throws for a label that matches no device
        // name.
        String name = items.get(which).getItemName_meet().toUpperCase(Locale.ROOT).replace(' ', '_');
        Meet_CalGroupCallActivity.meeting.changeMic(AppRTCAudioManager.AudioDevice.valueOf(name));
        activity.selectedMic = name;
        dialog.dismiss();
    }
}
