/*
 * Closes the create screen on click; finish returns to whichever screen lies beneath it, and mode
 * plays no part in the outcome.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalCreateCallActivity;

/**
 * The create screen's back button: the screen closes.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Meet_CalCreateCallActivity activity;
    public final int mode;

    public BackClickListener(Meet_CalCreateCallActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
