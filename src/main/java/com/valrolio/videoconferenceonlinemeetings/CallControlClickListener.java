/*
 * Routes taps on the one-to-one call's buttons by the action index fixed at construction, one
 * instance per button. Mic and camera go through the activity's static helpers. The end button
 * picks a dialog by isHost, and switch calls the shared meeting directly. Any other index opens
 * the chat sheet, whose send button publishes the trimmed text on the "CHAT" topic of the static
 * meeting.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;

import live.videosdk.rtc.android.model.PubSubPublishOptions;

/**
 * The one-to-one call's bar: 0 mic, 1 camera, 2 end (end-for-all dialog for the host, else the
 * leave dialog), 3 switch camera, 4 chat (the "CHAT" messages and a field to send one).
 */
public final class CallControlClickListener implements View.OnClickListener {
    public final Meet_CalOneCallActivity activity;
    public final int action;

    public CallControlClickListener(Meet_CalOneCallActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Meet_CalOneCallActivity.toggleMic(activity);
                // A refresh is scheduled only after the mic toggle, not after the camera one.
                Meet_CalOneCallActivity.refreshLater(activity);
                break;
            case 1:
                Meet_CalOneCallActivity.toggleWebcam(activity);
                break;
            case 2:
                if (activity.isHost) {
                    activity.showCallCutDialog();
                } else {
                    activity.showLeaveDialog();
                }
                break;
            case 3:
                Meet_CalOneCallActivity.meeting.changeWebcam();
                break;
            default:
                // Without a chat adapter no sheet opens, so a tap before the adapter exists does
                // nothing.
                if (activity.chatAdapter == null) return;
                BottomSheetDialog sheet = new BottomSheetDialog(activity);
                sheet.setContentView(R.layout.iof_dialog_chat);
                RecyclerView list = sheet.findViewById(R.id.rv_chat);
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(activity.chatAdapter);
                activity.chatInput = sheet.findViewById(R.id.et_chat);
                // The lambda reads activity.chatInput when tapped, so it sends from whichever
                // field the most recently opened sheet stored.
                sheet.findViewById(R.id.btn_chat_send).setOnClickListener(v -> send(activity.chatInput));
                sheet.show();
        }
    }

    private void send(EditText input) {
        // The trimmed text is kept in pendingMessage even when it is then dropped. Text of only
        // spaces becomes empty and is not sent, and the field is cleared only after a publish.
        activity.pendingMessage = input.getText().toString().trim();
        if (activity.pendingMessage.isEmpty() || Meet_CalOneCallActivity.meeting == null) return;
        Meet_CalOneCallActivity.meeting.pubSub.publish("CHAT", activity.pendingMessage, new PubSubPublishOptions());
        input.setText("");
    }
}
