package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.listeners.MicRequestListener;
import live.videosdk.rtc.android.listeners.WebcamRequestListener;

import org.json.JSONObject;

/**
 * Small checks and conversions: the bounds of a read into an array, and a JSON object's text.
 * For the call screens: the progress shown while joining, a participant's stats popup, and the
 * dialog that answers another participant's mic or webcam request.
 */
public final class DialogHelper {
    /**
     * Fails when offset and byteCount do not lie within an array of the given size.
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }

    public static Dialog progressDialog;

    /** Shows the "joining" progress over the screen whose window root is given. */
    public static void prepare(View rootView) {
        progressDialog = new Dialog(rootView.findViewById(android.R.id.content).getContext());
        progressDialog.setContentView(new ProgressBar(progressDialog.getContext()));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void setupRootView(View rootView) {
        prepare(rootView);
    }

    public static void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /** A popup with the participant's name and its video and audio stats, anchored by the caller. */
    public static PopupWindow createPopup(View view, Participant participant, ImageView icon, Activity activity, boolean local) {
        TextView text = (TextView) LayoutInflater.from(activity).inflate(R.layout.iof_popup_stats, null);
        text.setText(participant.getDisplayName() + "\nvideo: " + participant.getVideoStats() + "\naudio: " + participant.getAudioStats());
        PopupWindow popup = new PopupWindow(text, -2, -2, true);
        popup.setOutsideTouchable(true);
        return popup;
    }

    public static PopupWindow createParticipantMenu(View view, Participant participant, ImageView icon, Activity activity, boolean local) {
        return createPopup(view, participant, icon, activity, local);
    }

    /** Asks whether to allow another participant's request; the dialog closes only by its buttons. */
    public static AlertDialog showRequest(Activity activity, int message, MicRequestListener mic, WebcamRequestListener webcam) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(activity, R.style.Custom).create();
        alertDialog.setCanceledOnTouchOutside(false);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.iof_dialog_meet_alert, null);
        alertDialog.setView(dialogView);
        dialogView.findViewById(R.id.title).setVisibility(View.GONE);
        ((TextView) dialogView.findViewById(R.id.message_mtt)).setText(message);
        TextView yes = dialogView.findViewById(R.id.tv_yes);
        TextView no = dialogView.findViewById(R.id.tv_no);
        yes.setText("Yes");
        no.setText("No");
        yes.setOnClickListener(mic != null ? new MicRequestClickListener(mic, alertDialog, 0) : new WebcamRequestClickListener(webcam, alertDialog, 0));
        no.setOnClickListener(mic != null ? new MicRequestClickListener(mic, alertDialog, 1) : new WebcamRequestClickListener(webcam, alertDialog, 1));
        alertDialog.show();
        return alertDialog;
    }
}
