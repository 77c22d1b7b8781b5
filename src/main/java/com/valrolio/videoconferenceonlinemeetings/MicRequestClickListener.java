package com.valrolio.videoconferenceonlinemeetings;

import android.app.Dialog;
import android.view.View;

import live.videosdk.rtc.android.listeners.MicRequestListener;

/**
 * The answer to another participant's request to turn on the mic: 0 accepts, 1 rejects; the
 * dialog closes either way.
 */
public final class MicRequestClickListener implements View.OnClickListener {
    public final MicRequestListener listener;
    public final Dialog dialog;
    public final int answer;

    public MicRequestClickListener(MicRequestListener listener, Dialog dialog, int answer) {
        this.listener = listener;
        this.dialog = dialog;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        if (answer == 0) {
            listener.accept();
        } else {
            listener.reject();
        }
        dialog.dismiss();
    }
}
