/*
 * Handles meeting events for the group call screen, driving that activity's views and its static
 * meeting state. Joining closes the progress dialog, builds the meeting views and subscribes the
 * chat and raise-hand topics; leaving finishes the create, join and group screens; presenter
 * changes show or hide the screen-share view; host mic or webcam requests raise a yes/no dialog
 * whose buttons receive the SDK listener. onPresenterChanged reads the static
 * Meet_CalGroupCallActivity.meeting directly, so it must be set by then.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalCreateCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalJoinCallActivity;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.Stream;
import live.videosdk.rtc.android.listeners.MeetingEventListener;
import live.videosdk.rtc.android.listeners.MicRequestListener;
import live.videosdk.rtc.android.listeners.WebcamRequestListener;

import org.json.JSONObject;
import org.webrtc.RendererCommon;
import org.webrtc.VideoTrack;

/**
 * Listens to the meeting events of the group call screen.
 **/
public final class MeetingListener extends MeetingEventListener {

  public final Meet_CalGroupCallActivity activity;

  public MeetingListener(Meet_CalGroupCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onMeetingJoined() {
    // With no meeting object set, the join event sets nothing up.
    if(Meet_CalGroupCallActivity.meeting != null) {
      View rootView = activity.getWindow().getDecorView().getRootView();
      // Closes the shared progress dialog before the meeting views are built.
      DialogHelper.progressDialog.dismiss();
      DialogHelper.progressDialog.cancel();
      ProgressDialogHelper.updateRootView(rootView, true);
      Meet_CalGroupCallActivity.initMeetingViews(activity);
      Meet_CalGroupCallActivity.initMeetingListeners(activity);
      // The local participant gets a handler built with 1; presenters get one built with 0 in
      // onPresenterChanged.
      Meet_CalGroupCallActivity.meeting.getLocalParticipant().addEventListener(new ParticipantEventHandler(activity, 1));
      ContextKey context = new ContextKey(activity);
      // Sends the meeting id and the static token through ContextKey, with an AppPreferences built
      // on this listener.
      context.request(Meet_CalGroupCallActivity.meeting.getMeetingId(), Meet_CalGroupCallActivity.token, new AppPreferences(this));
      // Keeps one grid page on each side alive, set before the adapter is attached.
      activity.gridPager.setOffscreenPageLimit(1);
      activity.gridPager.setAdapter(activity.gridAdapter);
      PubSubHandler raiseHandListener = new PubSubHandler(this, 0);
      // Each handler is also stored on the activity; the same PubSubHandler class serves both
      // topics, told apart by 0 for raise-hand and 1 for chat.
      activity.raiseHandListener = raiseHandListener;
      Meet_CalGroupCallActivity.meeting.pubSub.subscribe("RAISE_HAND", raiseHandListener);
      PubSubHandler chatListener = new PubSubHandler(this, 1);
      activity.chatListener = chatListener;
      Meet_CalGroupCallActivity.meeting.pubSub.subscribe("CHAT", chatListener);
    }
  }
  @Override
  public final void onMeetingLeft() {
    // Nothing is finished once the group screen is destroyed.
    if(!activity.isDestroyed()){
      // The create and join screens are finished too, each only if it still exists and is not
      // already finishing.
      if(Meet_CalCreateCallActivity.activeInstance != null && !Meet_CalCreateCallActivity.activeInstance.isFinishing()) {
        Meet_CalCreateCallActivity.activeInstance.finish();
      }
      if(Meet_CalJoinCallActivity.currentInstance != null && !Meet_CalJoinCallActivity.currentInstance.isFinishing()) {
        Meet_CalJoinCallActivity.currentInstance.finish();
      }
      activity.finish();
    }
  }

  @Override
  public final void onPresenterChanged(String participantId) {
    // A null id means no one is presenting: the share views are hidden and the flag is cleared.
    if (participantId == null) {
      activity.shareView.setVisibility(View.GONE);
      activity.shareContainer.setVisibility(View.GONE);
      activity.isPresenting = false;
    } else {
      // The flag is set before the lookup, so it stays true even when the participant or its share
      // stream is not found.
      activity.isPresenting = true;
      Participant participant = Meet_CalGroupCallActivity.meeting.getParticipants().get(participantId);
      if (participant != null) {
        Stream shareStream = null;
        // Takes the first stream whose kind is share; a participant without one leaves the views
        // unchanged.
        for (Stream stream : participant.getStreams().values()) {
          if (stream.getKind().equals("share")) {
            shareStream = stream;
            break;
          }
        }
        if (shareStream == null) {
          return;
        }
        activity.presenter = participant;
        activity.sharePartName.setText(participant.getDisplayName() + " is presenting");
        activity.sharePartName.setVisibility(View.VISIBLE);
        activity.sharePartNetwork.setVisibility(View.VISIBLE);
        activity.shareContainer.setVisibility(View.VISIBLE);
        activity.shareView.setVisibility(View.VISIBLE);
        // Draws the share surface above other video surfaces in the window so it stays on top.
        activity.shareView.setZOrderMediaOverlay(true);
        // Fits the whole shared frame inside the view while keeping its aspect ratio.
        activity.shareView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        VideoTrack track = (VideoTrack) shareStream.getTrack();
        activity.shareView.addTrack(track);
        Toast.makeText(activity, activity.getResources().getString(R.string.present_start),
          Toast.LENGTH_SHORT).show();
        participant.addEventListener(new ParticipantEventHandler(activity, 0));
      }
    }
  }

  @Override
  public final void onSpeakerChanged(String participantId) {
  }

  @Override
  public final void onMeetingStateChanged(String meetingState) {
    // Only the FAILED state is handled; every other state is ignored.
    if("FAILED".equals(meetingState)){
      Toast.makeText(activity, activity.getResources().getString(R.string.call_disconnect),
        Toast.LENGTH_SHORT)
        .show();
      // Handler.hasCallbacks exists only from API 29 (Q), so older devices skip removing the
      // callTimer callback.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Handler handler = activity.handler;
        // Drops the pending callTimer runnable from the activity handler after the failed
        // connection.
        if (handler.hasCallbacks(activity.callTimer)) {
          handler.removeCallbacks(activity.callTimer);
        }
      }
    }
  }

  @Override
  public final void onMicRequested(String participantId, MicRequestListener listener) {
    AlertDialog alertDialog = new MaterialAlertDialogBuilder(activity, R.style.Custom).create();
    // Touches outside do not dismiss it, so the user answers through the buttons.
    alertDialog.setCanceledOnTouchOutside(false);
    View dialogView = activity.getLayoutInflater().inflate(R.layout.iof_dialog_meet_alert, null);
    // attach the custom view to the dialog
    alertDialog.setView(dialogView);
    ((TextView) dialogView.findViewById(R.id.title)).setVisibility(View.GONE);
    ((TextView) dialogView.findViewById(R.id.message_mtt))
      .setText("Host is asking you to unmute your mic, do you want to allow ?");
    Button yesButton = (Button) dialogView.findViewById(R.id.tv_yes);
    yesButton.setText("Yes");
    // Both buttons get the SDK listener and the dialog; 0 is passed for yes and 1 for no.
    yesButton.setOnClickListener(new MicRequestClickListener(listener, alertDialog, 0));
    Button noButton = (Button) dialogView.findViewById(R.id.tv_no);
    noButton.setText("No");
    noButton.setOnClickListener(new MicRequestClickListener(listener, alertDialog, 1));
    alertDialog.show();
  }

  @Override
  public final void onWebcamRequested(String participantId, WebcamRequestListener listener) {
    AlertDialog alertDialog = new MaterialAlertDialogBuilder(activity, R.style.Custom).create();
    alertDialog.setCanceledOnTouchOutside(false);
    View dialogView = activity.getLayoutInflater().inflate(R.layout.iof_dialog_meet_alert, null);
    // attach the custom view to the dialog
    alertDialog.setView(dialogView);
    ((TextView) dialogView.findViewById(R.id.title)).setVisibility(View.GONE);
    ((TextView) dialogView.findViewById(R.id.message_mtt))
      .setText("Host is asking you to enable your webcam, do you want to allow ?");
    // Same layout as the mic dialog, but the buttons are read as TextView and given
    // WebcamRequestClickListener.
    TextView yesText = (TextView) dialogView.findViewById(R.id.tv_yes);
    yesText.setText("Yes");
    yesText.setOnClickListener(new WebcamRequestClickListener(listener, alertDialog, 0));
    TextView noText = (TextView) dialogView.findViewById(R.id.tv_no);
    noText.setText("No");
    noText.setOnClickListener(new WebcamRequestClickListener(listener, alertDialog, 1));
    alertDialog.show();
  }

  @Override
  public final void onExternalCallStarted() {
    // Shows the raw event name as a toast.
    Toast.makeText(activity, "onExternalCallStarted", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onError(JSONObject jsonObject) {
    try {
      // optString yields an empty string when there is no message key, so an empty toast is shown
      // then; any failure while showing it is printed and swallowed.
      String message = jsonObject.optString("message");
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
