/*
 * Handles a tap on a meeting-id control. Mode 0 puts the id on the clipboard as plain text
 * labelled meetingId and confirms with a short toast. Any other mode builds a plain-text send
 * intent holding the share message, a blank line and the id, and offers it through a chooser.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * The meeting id of a call screen: 0 copies it to the clipboard, 1 shares it as an invitation.
 */
public final class MeetingIdClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String meetingId;
    public final int mode;

    public MeetingIdClickListener(Activity activity, String meetingId, int mode) {
        this.activity = activity;
        this.meetingId = meetingId;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Only 0 selects copying; 1 and every other value fall through to sharing.
        if (mode == 0) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("meetingId", meetingId));
            Toast.makeText(activity, R.string.meeting_id_copied, Toast.LENGTH_SHORT).show();
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_msg) + "\n\nMeeting Code :- " + meetingId);
            activity.startActivity(Intent.createChooser(share, "Share Link"));
        }
    }
}
