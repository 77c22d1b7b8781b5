/*
 * Click handler for a participant's camera button in a group call. It reads the shared static
 * webcamEnabled flag on Meet_CalGroupCallActivity and turns the meeting's webcam off or on,
 * building a front camera track when turning it on. It updates the activity's camera icon, if
 * there is one, and the holder's status icon, then flips the flag.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.widget.ImageView;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

import live.videosdk.rtc.android.CustomStreamTrack;
import live.videosdk.rtc.android.VideoSDK;

public final class GroupCamToggleListener implements View.OnClickListener {


    /**
     * Provides the meeting and the context for resources and camera track creation.
     */
    public final ParticipantListAdapter adapter;
    public final MicButtonHolder partViewHolder;

    public GroupCamToggleListener(ParticipantListAdapter adapter , MicButtonHolder partViewHolder) {
        this.adapter = adapter;
            this.partViewHolder = partViewHolder;
        }

        @Override
        public void onClick(View v) {
                // The flag is static, so every listener and the activity share one webcam state.
                if (Meet_CalGroupCallActivity.webcamEnabled) {
                        adapter.meeting.disableWebcam();
                        ImageView cameraOffIcon = Meet_CalGroupCallActivity.cameraOffIcon;
                        // The activity's icon is static and can be null, so it is only updated
                        // when present.
                        if(cameraOffIcon!=null){
                                cameraOffIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.mlop_iccamera_off));
                        }
                        partViewHolder.camStatus.setImageResource(R.drawable.mlop_icpartcam_off);
                } else {
                        try {
                                // Requests a 960x720 front camera track on the selected video
                                // device; any exception from this or from enableWebcam leaves both
                                // the icons and the flag unchanged.
                                CustomStreamTrack track = VideoSDK.createCameraVideoTrack(
                                        "h720p_w960p", "front", CustomStreamTrack.VideoMode.DETAIL, true, adapter.context, VideoSDK.getSelectedVideoDevice());
                                adapter.meeting.enableWebcam(track);
                                ImageView cameraOffIcon = Meet_CalGroupCallActivity.cameraOffIcon;
                                if(cameraOffIcon!=null){
                                cameraOffIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.mlop_iccamera_on));
                                }
                                partViewHolder.camStatus.setImageResource(R.drawable.mlop_icpartcam_on);

                        } catch (Exception e) {
                                e.getMessage();
                                return;
                        }
                }
                // Flipped after either branch, unless creating the camera track threw.
                Meet_CalGroupCallActivity.webcamEnabled = !Meet_CalGroupCallActivity.webcamEnabled;
        }



}
