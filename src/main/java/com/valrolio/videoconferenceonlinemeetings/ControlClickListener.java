/*
 * Handles taps on the group call screen's controls by the action index fixed per instance, acting
 * on the static meeting read at the start of each tap. Mic and camera flip static flags that
 * record their current state. The chat send publishes the trimmed field text on the "CHAT" topic.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

import live.videosdk.rtc.android.CustomStreamTrack;
import live.videosdk.rtc.android.Meeting;
import live.videosdk.rtc.android.VideoSDK;
import live.videosdk.rtc.android.model.PubSubPublishOptions;

/**
 * The group call screen's bar: 0 mic, 1 camera, 2 end (call-cut dialog in edit mode, else the
 * leave dialog), 3 chat; 4 is the chat sheet's send.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final Meet_CalGroupCallActivity activity;
    public final int action;

    public ControlClickListener(Meet_CalGroupCallActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Meeting meeting = Meet_CalGroupCallActivity.meeting;
        switch (action) {
            case 0:
                if (Meet_CalGroupCallActivity.micEnabled) {
                    meeting.muteMic();
                    Meet_CalGroupCallActivity.micIcon.setImageResource(R.drawable.mlop_ic_micoff_1);
                } else {
                    // Unmuting hands the meeting a newly created audio track each time.
                    meeting.unmuteMic(VideoSDK.createAudioTrack("high_quality", activity));
                    Meet_CalGroupCallActivity.micIcon.setImageResource(R.drawable.mlop_icmic_on_1);
                }
                // The flag flips after the mute or unmute call, so it tracks what the meeting was
                // just told.
                Meet_CalGroupCallActivity.micEnabled = !Meet_CalGroupCallActivity.micEnabled;
                break;
            case 1:
                if (Meet_CalGroupCallActivity.webcamEnabled) {
                    meeting.disableWebcam();
                } else {
                    try {
                        meeting.enableWebcam(VideoSDK.createCameraVideoTrack("h480p_w720p", "front", CustomStreamTrack.VideoMode.TEXT, true, activity, VideoSDK.getSelectedVideoDevice()));
                    } catch (Exception e) {
                        // No camera track could be made, so the webcam and its flag stay off.
                        return;
                    }
                }
                // Reached only when disabling or enabling went through; a failed track creation
                // returns before the flag flip and the delayed update.
                Meet_CalGroupCallActivity.webcamEnabled = !Meet_CalGroupCallActivity.webcamEnabled;
                Meet_CalGroupCallActivity.scheduleDelayedUpdate(activity);
                break;
            case 2:
                // The dialog is chosen by isHost alone.
                if (activity.isHost) {
                    activity.showCallCutDialog();
                } else {
                    activity.showLeaveDialog();
                }
                break;
            case 3:
                activity.showChat();
                break;
            // Index 4 and any other unlisted index land here.
            default:
                String text = activity.chatInput.getText().toString().trim();
                // Blank or all-space text is neither published nor cleared from the field.
                if (!text.isEmpty()) {
                    meeting.pubSub.publish("CHAT", text, new PubSubPublishOptions());
                    activity.chatInput.setText("");
                }
                break;
        }
    }
}
