/*
 * Builds participant rows for a RecyclerView in one of two variants, fixed by the viewType given
 * to the constructor: 0 for the group call and any other value for the one-to-one call. Both
 * variants inflate the same row layout and fill it from a Participant: a name ("You" for the local
 * user), a first letter, mic and camera icons set from the participant's streams and, for the
 * local user only, overridden by the matching activity's static mic and webcam flags. Each bound
 * holder listens to its participant and gets click listeners. These are tagged 0 or 1 to match the
 * variant, so later updates and clicks reach the right call screen.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;

import java.util.ArrayList;

import live.videosdk.rtc.android.Meeting;
import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.Stream;

public final class ParticipantListAdapter extends RecyclerView.Adapter {
    /**
     * This is not RecyclerView's per-item view type: onCreateViewHolder ignores its own type
     * argument, and every row in the list uses this one value.
     */
    public final int viewType;
    /**
     * Holds Participant objects and must be set before the RecyclerView first asks for the item
     * count, because getItemCount reads its size with no null check.
     */
    public ArrayList participants;
    public Meeting meeting;
    public Context context;

    public ParticipantListAdapter(int i) {
        this.viewType = i;
    }

    @Override
    public int getItemCount() {
        // Both branches return the same size, so the count is the list length whatever the
        // variant.
        switch (this.viewType) {
            case 0:
                return this.participants.size();
            default:
                return this.participants.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                // This cast holds because onCreateViewHolder makes a MicButtonHolder for the same
                // viewType 0.
                MicButtonHolder micButtonHolder = (MicButtonHolder) holder;
                Participant participant = (Participant) this.participants.get(i);
                if (participant.isLocal()) {
                    micButtonHolder.nameView.setText("You");
                } else {
                    micButtonHolder.nameView.setText(participant.getDisplayName());
                }
                // The initial is the first character of the display name, so an empty display name
                // throws here.
                micButtonHolder.initialView.setText(participant.getDisplayName().subSequence(0, 1));
                // A video stream sets the camera icon and ends the loop. Audio changes the mic
                // icon only if it comes before any video stream in iteration order. With streams
                // [audio, video] both icons are set, while with [video, audio] only the camera
                // icon is set.
                for (Stream stream : participant.getStreams().values()) {
                    if (stream.getKind().equalsIgnoreCase("video")) {
                        micButtonHolder.camStatus.setImageResource(R.drawable.mlop_icpartcam_on);
                        break;
                    } else if (stream.getKind().equalsIgnoreCase("audio")) {
                        micButtonHolder.micStatus.setImageResource(R.drawable.mlop_ic_micon_style);
                    }
                }
                // The listener gets the holder and 0 so it updates the group-call row type. A
                // recycled row stops listening to the participant it showed before.
                micButtonHolder.listen(participant, 0);
                if (participant.isLocal()) {
                    micButtonHolder.moreOptionsButton.setVisibility(View.GONE);
                }
                // For the local participant, the activity's static micEnabled and webcamEnabled
                // flags override the icons set from streams above. Remote participants have both
                // icons hidden (GONE). A recycled row gets back what its last participant hid.
                if (participant.isLocal()) {
                    micButtonHolder.moreOptionsButton.setVisibility(View.GONE);
                    micButtonHolder.micStatus.setVisibility(View.VISIBLE);
                    micButtonHolder.camStatus.setVisibility(View.VISIBLE);
                    if (Meet_CalGroupCallActivity.micEnabled) {
                        micButtonHolder.micStatus.setImageResource(R.drawable.mlop_ic_micon_style);
                    } else {
                        micButtonHolder.micStatus.setImageResource(R.drawable.mlop_ic_micoff);
                    }
                    if (Meet_CalGroupCallActivity.webcamEnabled) {
                        micButtonHolder.camStatus.setImageResource(R.drawable.mlop_icpartcam_on);
                    } else {
                        micButtonHolder.camStatus.setImageResource(R.drawable.mlop_icpartcam_off);
                    }
                } else {
                    micButtonHolder.moreOptionsButton.setVisibility(View.VISIBLE);
                    micButtonHolder.micStatus.setVisibility(View.GONE);
                    micButtonHolder.camStatus.setVisibility(View.GONE);
                }
                // Only the local user's icons get click listeners. A recycled remote row may keep
                // old listeners, but its icons are GONE and cannot be tapped.
                if (participant.isLocal()) {
                    // The tag 0 matches listen(participant, 0) and marks this as the group-call
                    // variant. The camera uses the group-specific toggle listener.
                    micButtonHolder.micStatus.setOnClickListener(new ButtonClickListener(this, micButtonHolder, 0));
                    micButtonHolder.camStatus.setOnClickListener(new GroupCamToggleListener(this, micButtonHolder));
                }
                // The more-options listener is set for every row, including the local one, whose
                // button is hidden.
                micButtonHolder.moreOptionsButton.setOnClickListener(new MoreOptionsClickListener(this, micButtonHolder, participant, 0));
                return;
            default:
                // This branch follows the group branch step for step, but uses OneCallHolder, tag
                // 1, and the one-to-one activity's static flags.
                OneCallHolder oneCallHolder = (OneCallHolder) holder;
                Participant participant2 = (Participant) this.participants.get(i);
                if (participant2.isLocal()) {
                    oneCallHolder.nameView.setText("You");
                } else {
                    oneCallHolder.nameView.setText(participant2.getDisplayName());
                }
                oneCallHolder.initialView.setText(participant2.getDisplayName().subSequence(0, 1));
                for (Stream stream2 : participant2.getStreams().values()) {
                    if (stream2.getKind().equalsIgnoreCase("video")) {
                        oneCallHolder.camStatus.setImageResource(R.drawable.mlop_icpartcam_on);
                        break;
                    } else if (stream2.getKind().equalsIgnoreCase("audio")) {
                        oneCallHolder.micStatus.setImageResource(R.drawable.mlop_ic_micon_style);
                    }
                }
                oneCallHolder.listen(participant2, 1);
                if (participant2.isLocal()) {
                    oneCallHolder.moreOptionsButton.setVisibility(View.GONE);
                }
                if (participant2.isLocal()) {
                    oneCallHolder.moreOptionsButton.setVisibility(View.GONE);
                    oneCallHolder.micStatus.setVisibility(View.VISIBLE);
                    oneCallHolder.camStatus.setVisibility(View.VISIBLE);
                    // The local user's icons here follow Meet_CalOneCallActivity's flags, not the
                    // group activity's flags.
                    if (Meet_CalOneCallActivity.micEnabled) {
                        oneCallHolder.micStatus.setImageResource(R.drawable.mlop_ic_micon_style);
                    } else {
                        oneCallHolder.micStatus.setImageResource(R.drawable.mlop_ic_micoff);
                    }
                    if (Meet_CalOneCallActivity.webcamEnabled) {
                        oneCallHolder.camStatus.setImageResource(R.drawable.mlop_icpartcam_on);
                    } else {
                        oneCallHolder.camStatus.setImageResource(R.drawable.mlop_icpartcam_off);
                    }
                } else {
                    oneCallHolder.moreOptionsButton.setVisibility(View.VISIBLE);
                    oneCallHolder.micStatus.setVisibility(View.GONE);
                    oneCallHolder.camStatus.setVisibility(View.GONE);
                }
                if (participant2.isLocal()) {
                    // Tag 1 and OneCallCamToggleListener send taps from the local user to the
                    // one-to-one call variant.
                    oneCallHolder.micStatus.setOnClickListener(new ButtonClickListener(this, oneCallHolder, 1));
                    oneCallHolder.camStatus.setOnClickListener(new OneCallCamToggleListener(this, oneCallHolder));
                }
                oneCallHolder.moreOptionsButton.setOnClickListener(new MoreOptionsClickListener(this, oneCallHolder, participant2, 1));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both branches inflate the same layout and look up the same view ids. The only difference
        // is the holder class, which decides how onBindViewHolder casts the holder.
        switch (this.viewType) {
            case 0:
                // The row is inflated against the parent for its layout params but not attached,
                // because RecyclerView adds the row itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.iof_item_participant_list_meet, viewGroup, false);
                MicButtonHolder micButtonHolder = new MicButtonHolder(inflate);
                micButtonHolder.nameView = (TextView) inflate.findViewById(R.id.participant_Name_meet);
                micButtonHolder.micStatus = (ImageView) inflate.findViewById(R.id.mic_status_meet);
                micButtonHolder.camStatus = (ImageView) inflate.findViewById(R.id.cam_status_meet);
                micButtonHolder.moreOptionsButton = (ImageButton) inflate.findViewById(R.id.btnParticipantMoreOptions_meet);
                micButtonHolder.initialView = (TextView) inflate.findViewById(R.id.participantNameFirstLetter_meet);
                return micButtonHolder;
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.iof_item_participant_list_meet, viewGroup, false);
                OneCallHolder oneCallHolder = new OneCallHolder(inflate2);
                oneCallHolder.nameView = (TextView) inflate2.findViewById(R.id.participant_Name_meet);
                oneCallHolder.micStatus = (ImageView) inflate2.findViewById(R.id.mic_status_meet);
                oneCallHolder.camStatus = (ImageView) inflate2.findViewById(R.id.cam_status_meet);
                oneCallHolder.moreOptionsButton = (ImageButton) inflate2.findViewById(R.id.btnParticipantMoreOptions_meet);
                oneCallHolder.initialView = (TextView) inflate2.findViewById(R.id.participantNameFirstLetter_meet);
                return oneCallHolder;
        }
    }
}
