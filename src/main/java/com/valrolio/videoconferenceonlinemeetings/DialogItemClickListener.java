package com.valrolio.videoconferenceonlinemeetings;

import android.content.DialogInterface;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalModel.Meet_Cal_ItemList;

import java.util.List;

import live.videosdk.rtc.android.lib.AppRTCAudioManager;

/**
 * A row picked in the one-to-one call's audio device dialog: the meeting plays on that device.
 * The rows follow the order of the meeting's device set.
 */
public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final Meet_CalOneCallActivity activity;
    public final List<Meet_Cal_ItemList> items;
    public final ItemListAdapter adapter;
    public final int mode;

    public DialogItemClickListener(Meet_CalOneCallActivity activity, List<Meet_Cal_ItemList> items, ItemListAdapter adapter, int mode) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppRTCAudioManager.AudioDevice device = (AppRTCAudioManager.AudioDevice) Meet_CalOneCallActivity.meeting.getMics().toArray()[which];
        Meet_CalOneCallActivity.meeting.changeMic(device);
        activity.selectedAudioDevice = device.toString();
        dialog.dismiss();
    }
}
