package com.valrolio.videoconferenceonlinemeetings;

import android.app.Dialog;
import android.view.View;

import live.videosdk.rtc.android.listeners.WebcamRequestListener;

/**
 * The answer to another participant's request to turn on the webcam: 0 accepts, 1 rejects; the
 * dialog closes either way.
 */
public final class WebcamRequestClickListener implements View.OnClickListener {
    public final WebcamRequestListener listener;
    public final Dialog dialog;
    public final int answer;

    public WebcamRequestClickListener(WebcamRequestListener listener, Dialog dialog, int answer) {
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
