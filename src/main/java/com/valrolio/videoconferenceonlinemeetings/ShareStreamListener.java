/*
 * Participant listener that acts only when a stream of kind "share" is disabled, taking the
 * activity out of screen-share display. It clears the activity's share track, removes the track
 * from the participant video view and hides it, restores the video views with the remote video
 * track, resets the initial, name and mic indicators, refreshes tracks and both network icons, and
 * finally clears the full-screen and screen-sharing flags. All changed state lives on the
 * activity; the listener only holds references.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.Stream;
import live.videosdk.rtc.android.listeners.ParticipantEventListener;


public final class ShareStreamListener extends ParticipantEventListener {
    public final Meet_CalOneCallActivity activity;
    public final Participant participant;

    public ShareStreamListener(final Meet_CalOneCallActivity activity, final Participant participant) {
        this.activity = activity;
        this.participant = participant;
    }

    @Override
    public final void onStreamDisabled(final Stream stream) {
        // Every other stream kind is ignored.
        if (stream.getKind().equals("share")) {
            final Meet_CalOneCallActivity activity = this.activity;
            activity.screenShareTrack = null;
            activity.participantVideoView.removeTrack();
            this.activity.participantVideoView.setVisibility(View.GONE);
            Meet_CalOneCallActivity.updateVideoViews(activity, activity.remoteVideoTrack, true);
            // Needs a non-empty local display name, since substring(0, 1) takes its first
            // character as the initial.
            this.activity.localNameInitial.setText(Meet_CalOneCallActivity.meeting.getLocalParticipant().getDisplayName().substring(0, 1));
            this.activity.nameText.setText(this.activity.displayedParticipantName);
            this.activity.participantMicStatus.setVisibility(View.VISIBLE);
            this.activity.refreshTracks();
            // Network icons are refreshed for the participant given to the constructor and for the
            // local participant.
            Meet_CalOneCallActivity.updateStreamVisibility(this.participant, activity.participantNetworkIcon);
            Meet_CalOneCallActivity.updateStreamVisibility(Meet_CalOneCallActivity.meeting.getLocalParticipant(), activity.localNetworkIcon);
            this.activity.isFullScreenLocal = false;
            this.activity.isScreenSharing = false;
        }
    }
}
