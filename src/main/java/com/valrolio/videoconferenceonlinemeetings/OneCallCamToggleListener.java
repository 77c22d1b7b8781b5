/*
 * Click handler that toggles the local webcam in a one-to-one call. It reads the static
 * webcamEnabled flag on Meet_CalOneCallActivity to choose a direction, then turns the webcam off
 * or on through the adapter's meeting. It swaps the activity's camera button icon when that button
 * exists and updates the participant's camera status icon. Finally it flips the shared flag.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;

import live.videosdk.rtc.android.CustomStreamTrack;
import live.videosdk.rtc.android.VideoSDK;

public final class OneCallCamToggleListener implements View.OnClickListener {
    public final ParticipantListAdapter adapter;
    public final OneCallHolder participantHolder;

    public OneCallCamToggleListener(ParticipantListAdapter adapter, OneCallHolder participantHolder) {
        this.adapter = adapter;
        this.participantHolder = participantHolder;
    }

    @Override
    public final void onClick(View view) {
        if (Meet_CalOneCallActivity.webcamEnabled) {
            adapter.meeting.disableWebcam();
            // cameraOffButton is a static that may not be set yet, so it is checked; camStatus is
            // used without a check and must exist.
            if (Meet_CalOneCallActivity.cameraOffButton != null)
                Meet_CalOneCallActivity.cameraOffButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.mlop_iccamera_off));
            participantHolder.camStatus.setImageResource(R.drawable.mlop_icpartcam_off);
        } else {
            try {
                String videoDeviceId = VideoSDK.getSelectedVideoDevice();
                // Builds a front-facing track with the "h720p_w960p" profile on the currently
                // selected video device before handing it to the meeting.
                CustomStreamTrack videoCustomTrack = VideoSDK.createCameraVideoTrack("h720p_w960p", "front", CustomStreamTrack.VideoMode.DETAIL, true, adapter.context, videoDeviceId);
                adapter.meeting.enableWebcam(videoCustomTrack);
                if (Meet_CalOneCallActivity.cameraOffButton != null)
                    Meet_CalOneCallActivity.cameraOffButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.mlop_iccamera_on));
                participantHolder.camStatus.setImageResource(R.drawable.mlop_icpartcam_on);
            } catch (Exception e) {
                e.getMessage();
                return;
            }
        }
        // The flag flips after the branch, so the branch above acts on the state from before this
        // click; a camera track that could not be created leaves it as it was.
        Meet_CalOneCallActivity.webcamEnabled = !Meet_CalOneCallActivity.webcamEnabled;
    }
}
