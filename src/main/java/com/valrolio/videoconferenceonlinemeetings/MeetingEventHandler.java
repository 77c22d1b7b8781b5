/*
 * Follows a one-to-one call's meeting and drives Meet_CalOneCallActivity's views and static flags
 * from it. On joining, it subscribes the chat to the CHAT topic and attaches a Streams listener to
 * the local participant and to each one already present. It also schedules a once-a-second task
 * that hands timerTick to the activity's handler. Streams keeps video and share tracks in activity
 * fields and calls refreshTracks to redraw. Leaving the meeting closes the create and join
 * screens, when still open, and then this one.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalCreateCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalJoinCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;

import java.util.TimerTask;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.Stream;
import live.videosdk.rtc.android.listeners.MeetingEventListener;
import live.videosdk.rtc.android.listeners.MicRequestListener;
import live.videosdk.rtc.android.listeners.ParticipantEventListener;
import live.videosdk.rtc.android.listeners.WebcamRequestListener;

import org.json.JSONObject;
import org.webrtc.VideoTrack;

/**
 * The one-to-one call screen's meeting events: once joined it closes the progress, follows the
 * local and the other participant's streams into the two video views, subscribes the chat and
 * starts the call timer; it shows a presenter's screen, answers requests, and closes the screen
 * when the meeting is left.
 */
public final class MeetingEventHandler extends MeetingEventListener {
    public final Meet_CalOneCallActivity activity;
    /** The call timer's tick, stopped when the meeting fails and started again when it is joined again. */
    private TimerTask tick;

    public MeetingEventHandler(Meet_CalOneCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMeetingJoined() {
        DialogHelper.dismissProgress();
        Meet_CalOneCallActivity.isCallConnected = true;
        // A new ChatAdapter is made on each join and also serves as the chat listener, so CHAT
        // messages reach the object the screen shows.
        activity.chatAdapter = new ChatAdapter();
        activity.chatMessageListener = activity.chatAdapter;
        Meet_CalOneCallActivity.meeting.pubSub.subscribe("CHAT", activity.chatMessageListener);
        Participant local = Meet_CalOneCallActivity.meeting.getLocalParticipant();
        follow(local, new Streams(local));
        // Replays onParticipantJoined for those already present, so they get the same labels and
        // stream listener as later arrivals. With several, the name shown is the last one
        // iterated.
        for (Participant participant : Meet_CalOneCallActivity.meeting.getParticipants().values()) {
            onParticipantJoined(participant);
        }
        // Cancelling the old tick first keeps a rejoin from leaving two tasks, which would advance
        // the call timer twice a second.
        if (tick != null) tick.cancel();
        tick = new TimerTask() {
            @Override
            public void run() {
                activity.handler.post(activity.timerTick);
            }
        };
        // The first tick comes after one second, then one every second. The task runs on the
        // Timer's thread and only posts timerTick to the handler, leaving the views to it.
        activity.callTimer.scheduleAtFixedRate(tick, 1000, 1000);
    }

    /**
     * Adds the listener, then feeds it every stream the participant already has, so streams
     * already on are handled as if just enabled. Last, it refreshes the network icon, even when
     * there are no streams.
     */
    private static void follow(Participant participant, Streams streams) {
        participant.addEventListener(streams);
        for (Stream stream : participant.getStreams().values()) {
            streams.onStreamEnabled(stream);
        }
        streams.network();
    }

    @Override
    public void onParticipantJoined(Participant participant) {
        activity.displayedParticipantName = participant.getDisplayName();
        activity.nameText.setText(participant.getDisplayName());
        // Needs a non-empty display name; an empty one makes substring throw
        // StringIndexOutOfBoundsException.
        activity.participantNameInitial.setText(participant.getDisplayName().substring(0, 1));
        activity.applySmallLocalLayout();
        // The mic badge starts off; the participant's audio stream switches it on through
        // Streams.mic when enabled.
        activity.participantMicStatus.setImageResource(R.drawable.mlop_ic_micoff);
        follow(participant, new Streams(participant));
    }

    @Override
    public void onParticipantLeft(Participant participant) {
        activity.remoteVideoTrack = null;
        activity.displayedParticipantName = null;
        activity.participantVideoView.removeTrack();
        activity.participantVideoView.setVisibility(View.GONE);
        // Only the local video remains, so the layout returns to the local view at full screen.
        Meet_CalOneCallActivity.showLocalFullscreen(activity);
    }

    @Override
    public void onPresenterChanged(String participantId) {
        // A null id, or one missing from the participants map, means there is no presenter to
        // show.
        Participant participant = participantId == null ? null : Meet_CalOneCallActivity.meeting.getParticipants().get(participantId);
        if (participant == null) return;
        for (Stream stream : participant.getStreams().values()) {
            if (stream.getKind().equals("share")) {
                activity.screenShareTrack = (VideoTrack) stream.getTrack();
                activity.isFullScreenLocal = true;
                // ShareStreamListener follows this presenter's later stream changes.
                participant.addEventListener(new ShareStreamListener(activity, participant));
                activity.refreshTracks();
                Toast.makeText(activity, R.string.present_start, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onMeetingLeft() {
        DialogHelper.dismissProgress();
        Meet_CalOneCallActivity.isCallConnected = false;
        // A destroyed activity goes no further; the call flag above is still reset.
        if (activity.isDestroyed()) return;
        // The create and join screens are closed if still open, so leaving the call does not
        // return to them.
        if (Meet_CalCreateCallActivity.activeInstance != null && !Meet_CalCreateCallActivity.activeInstance.isFinishing()) {
            Meet_CalCreateCallActivity.activeInstance.finish();
        }
        if (Meet_CalJoinCallActivity.currentInstance != null && !Meet_CalJoinCallActivity.currentInstance.isFinishing()) {
            Meet_CalJoinCallActivity.currentInstance.finish();
        }
        activity.finish();
    }

    @Override
    public void onMeetingStateChanged(String state) {
        // Only FAILED is handled. Cancelling the tick and removing a posted timerTick freeze the
        // timer until onMeetingJoined schedules a new one.
        if ("FAILED".equals(state)) {
            Toast.makeText(activity, R.string.call_disconnect, Toast.LENGTH_SHORT).show();
            if (tick != null) tick.cancel();
            activity.handler.removeCallbacks(activity.timerTick);
        }
    }

    @Override
    public void onMicRequested(String participantId, MicRequestListener listener) {
        // The same helper serves both request kinds; the listener that does not apply is passed as
        // null.
        DialogHelper.showRequest(activity, R.string.call_mic_request, listener, null);
    }

    @Override
    public void onWebcamRequested(String participantId, WebcamRequestListener listener) {
        DialogHelper.showRequest(activity, R.string.call_webcam_request, null, listener);
    }

    @Override
    public void onExternalCallStarted() {
        Toast.makeText(activity, R.string.call_external, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(JSONObject error) {
        // optString gives an empty string when the error has no message, so the toast never gets
        // null.
        Toast.makeText(activity, error.optString("message"), Toast.LENGTH_SHORT).show();
    }

    /** A participant's camera, mic and (for the local one) screen streams in the call's views. */
    private final class Streams extends ParticipantEventListener {
        final Participant participant;

        Streams(Participant participant) {
            this.participant = participant;
        }

        @Override
        public void onStreamEnabled(Stream stream) {
            String kind = stream.getKind();
            if (kind.equals("video")) {
                // The local participant's video goes to localVideoTrack and anyone else's to
                // remoteVideoTrack.
                if (participant.isLocal()) activity.localVideoTrack = (VideoTrack) stream.getTrack();
                else activity.remoteVideoTrack = (VideoTrack) stream.getTrack();
                webcam(true);
                activity.refreshTracks();
            } else if (kind.equals("audio")) {
                mic(true);
            } else if (kind.equals("share") && participant.isLocal()) {
                activity.screenShareTrack = (VideoTrack) stream.getTrack();
                activity.refreshTracks();
            }
            // This runs after every stream change, so the network icon follows the current set of
            // streams.
            network();
        }

        @Override
        public void onStreamDisabled(Stream stream) {
            String kind = stream.getKind();
            if (kind.equals("video")) {
                boolean local = participant.isLocal();
                // The views are updated while the field still holds the track, and only then is
                // the field cleared.
                Meet_CalOneCallActivity.updateVideoViews(activity, local ? activity.localVideoTrack : activity.remoteVideoTrack, local);
                if (local) activity.localVideoTrack = null;
                else activity.remoteVideoTrack = null;
                webcam(false);
            } else if (kind.equals("audio")) {
                mic(false);
            } else if (kind.equals("share") && participant.isLocal()) {
                activity.screenShareTrack = null;
                activity.isScreenSharing = false;
                activity.shareCard.setVisibility(View.GONE);
                // The participant card comes back only while another participant is still shown.
                if (activity.displayedParticipantName != null) activity.participantCard.setVisibility(View.VISIBLE);
                activity.refreshTracks();
            }
            network();
        }

        /** The network button (and its word) shows while the participant has audio or video. */
        private void network() {
            ImageView icon = participant.isLocal() ? activity.localNetworkIcon : activity.participantNetworkIcon;
            // updateStreamVisibility sets the icon's visibility, and the parent then copies it so
            // the word beside the icon shows and hides with it.
            Meet_CalOneCallActivity.updateStreamVisibility(participant, icon);
            ((View) icon.getParent()).setVisibility(icon.getVisibility());
        }

        private void webcam(boolean on) {
            if (participant.isLocal()) {
                Meet_CalOneCallActivity.webcamEnabled = on;
                // Only the local participant drives webcamEnabled and the camera icon; a remote
                // camera change does nothing here.
                new CameraIconRunnable(on, 16).run();
            }
        }

        private void mic(boolean on) {
            if (participant.isLocal()) {
                Meet_CalOneCallActivity.micEnabled = on;
                new PendingConfig(4).run();
            } else {
                // For a remote participant, only the mic badge in the call view changes.
                activity.participantMicStatus.setImageResource(on ? R.drawable.mlop_ic_micon_style : R.drawable.mlop_ic_micoff);
            }
        }
    }
}
