package com.valrolio.videoconferenceonlinemeetings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

/**
 * The group call screen's meeting id: 0 copies it to the clipboard, 1 shares an invite with it.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Meet_CalGroupCallActivity activity;
    public final String meetingId;
    public final int action;

    public ShareClickListener(Meet_CalGroupCallActivity activity, String meetingId, int action) {
        this.activity = activity;
        this.meetingId = meetingId;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("meetingId", meetingId));
            Toast.makeText(activity, activity.getString(R.string.group_copied), Toast.LENGTH_SHORT).show();
        } else {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_msg)
                    + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName()
                    + "\n\nMeeting Code :- " + meetingId);
            activity.startActivity(Intent.createChooser(shareIntent, "Share Link"));
        }
    }
}
