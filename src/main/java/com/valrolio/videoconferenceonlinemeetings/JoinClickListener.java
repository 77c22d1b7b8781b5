/*
 * Serves two buttons on the join screen, chosen by mode: 0 closes the activity, and any other
 * value pastes the clipboard's first item into the meeting id field.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalJoinCallActivity;

/**
 * The join screen's buttons. 0: back, the screen closes. 1: paste, the clipboard's text goes into
 * the meeting id field.
 */
public final class JoinClickListener implements View.OnClickListener {
    public final Meet_CalJoinCallActivity activity;
    public final int mode;

    public JoinClickListener(Meet_CalJoinCallActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.finish();
            return;
        }
        // getPrimaryClip gives null when the clipboard holds nothing, so the check comes before
        // item 0 is read.
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText also turns a non-text item, such as a URI, into text, so the field
            // always gets a value.
            activity.meetIdField.setText(clip.getItemAt(0).coerceToText(activity));
        }
    }
}
