/*
 * Tests the one-to-one call screen against a local MeetingServer, with Bob run by SdkPeer in a
 * separate process whose output lines fill one queue. joined skips the create and join screens by
 * setting the pre-call screen's static call mode, token and name. It then starts the call from a
 * pre-call screen built with the room id and waits until both sides see each other. Bob is driven
 * by lines written to his standard input, and awaitPeer consumes his reported lines one at a time,
 * so the order of the awaits does not force the order in which the lines arrived.
 */
package com.valrolio.videoconferenceonlinemeetings;

import static live.videosdk.rtc.android.SdkMeetingTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalVideoCallActivity;

import java.io.PrintWriter;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.ScreenShareService;
import live.videosdk.rtc.android.SdkPeer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import standin.MeetingServer;

/**
 * The one-to-one call screen, opened from the pre-call screen's start, against the stand-in server
 * with a second client ("bob", SdkPeer in its own JVM) in the room.
 */
@RunWith(RobolectricTestRunner.class)
public class OneCallTest {
    Application app;
    MeetingServer server;
    Process peer;
    PrintWriter toPeer;
    /**
     * Every line Bob prints; awaitPeer removes the ones it expects.
     */
    final LinkedBlockingQueue<String> peerLines = new LinkedBlockingQueue<>();

    @Before
    public void start() throws Exception {
        app = StartUpTest.fresh();
        server = new MeetingServer().start();
        System.setProperty("videosdk.api.address", server.address());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stop() throws Exception {
        // Both stay null when joined never ran or stopped early, so stop only touches what was
        // started.
        if (toPeer != null) toPeer.println("exit");
        if (peer != null && !peer.waitFor(30, TimeUnit.SECONDS)) peer.destroy();
        server.stop();
        System.clearProperty("videosdk.api.address");
    }

    void awaitPeer(String line) throws InterruptedException {
        // remove takes one equal entry and reports whether there was one, so a repeated
        // expectation needs a repeated line.
        await("peer: " + line, () -> peerLines.remove("PEER " + line));
    }

    /** Bob in the room, then Alice's call screen as the pre-call screen's start opens it, joined. */
    Meet_CalOneCallActivity joined() throws Exception {
        String room = server.createRoom();
        // Started before Alice so Bob is already in the room when her call joins.
        peer = SdkPeer.start(server.address(), room, peerLines);
        toPeer = new PrintWriter(peer.getOutputStream(), true);
        awaitPeer("joined");
        // The first entry of meeting_options is the mode under which start opens
        // Meet_CalOneCallActivity here.
        Meet_CalVideoCallActivity.callMode = app.getResources().getStringArray(R.array.meeting_options)[0];
        // Static fields read by the pre-call screen, set directly in place of the create or join
        // screen's answer.
        Meet_CalVideoCallActivity.token = AdsConfig.apiToken;
        Meet_CalVideoCallActivity.participantName = "Alice";
        Meet_CalVideoCallActivity preCall = Robolectric.buildActivity(Meet_CalVideoCallActivity.class,
                new Intent(app, Meet_CalVideoCallActivity.class).putExtra("meetingId", room)).setup().get();
        preCall.startButton.performClick();
        Meet_CalOneCallActivity call = LanguageTest.open(shadowOf(app).getNextStartedActivity());
        // Joined means Bob's name is shown and his video track has arrived.
        await("joined with bob", () -> "Bob".equals(call.nameText.getText().toString()) && call.remoteVideoTrack != null);
        // Also waits for Bob to see Alice, so later peer lines refer to a joined participant.
        awaitPeer("participantJoined " + id());
        return call;
    }

    /**
     * Reads the static meeting, so it is valid only after joined has returned.
     */
    static String id() {
        return Meet_CalOneCallActivity.meeting.getLocalParticipant().getId();
    }

    @Test
    public void joinsSeesTheOtherTogglesChatsAndLeaves() throws Exception {
        Meet_CalOneCallActivity call = joined();
        String alice = id();
        assertEquals(View.VISIBLE, call.participantVideoView.getVisibility());
        // The call starts with mic and webcam off, as the bar and Bob's (muted) mic dot show; Bob's
        // video brings up his network button, which opens his stats.
        assertEquals(R.drawable.mlop_ic_micoff_1, shadowOf(Meet_CalOneCallActivity.micButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.mlop_iccamera_off, shadowOf(Meet_CalOneCallActivity.cameraOffButton.getDrawable()).getCreatedFromResId());
        // Bob's mic dot shows the off icon because his mic is off.
        assertEquals(R.drawable.mlop_ic_micoff, shadowOf(call.participantMicStatus.getDrawable()).getCreatedFromResId());
        assertTrue(call.participantNetworkIcon.isShown());
        // The network button opens the options popup with Bob's stats.
        call.participantNetworkIcon.performClick();
        assertTrue(call.optionsPopup.isShowing());
        call.optionsPopup.dismiss();

        // Each tap toggles the mic; Bob reports the audio stream starting, then stopping.
        Meet_CalOneCallActivity.micButton.performClick();
        awaitPeer("stream " + alice + " audio");
        Meet_CalOneCallActivity.micButton.performClick();
        awaitPeer("streamOff " + alice + " audio");
        Meet_CalOneCallActivity.cameraOffButton.performClick();
        awaitPeer("stream " + alice + " video");
        // The local video track is awaited rather than read at once.
        await("own video", () -> call.localVideoTrack != null);

        call.chatButton.performClick();
        call.chatInput.setText("hello bob");
        // The send button lives in the chat dialog, taken as the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_chat_send).performClick();
        awaitPeer("chat " + alice + " hello bob");
        // Bob publishes a chat message, which the adapter stores as "Name: text".
        toPeer.println("publish hi alice");
        await("bob's message", () -> call.chatAdapter.messages.contains("Bob: hi alice"));

        // While sharing, the more dialog's row reads "Stop sharing" and stops the share.
        call.moreButton.performClick();
        call.moreDialog.findViewById(R.id.rl_share).performClick();
        // Accepts the capture as if the user agreed.
        shadowOf(call).receiveResult(shadowOf(call).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        awaitPeer("stream " + alice + " share");
        call.moreButton.performClick();
        assertEquals(app.getString(R.string.stop_screen), ((TextView) call.moreDialog.findViewById(R.id.tv_screen)).getText().toString());
        call.moreDialog.findViewById(R.id.rl_share).performClick();
        awaitPeer("streamOff " + alice + " share");

        call.onBackPressed();
        // Leave, unlike end, takes only Alice out; Bob reports her participantLeft.
        call.callCutDialog.findViewById(R.id.rl_leave).performClick();
        awaitPeer("participantLeft " + alice);
        await("screen closed", call::isFinishing);
    }

    @Test
    public void requestsSharesThePhoneCallAndTheHostsEnd() throws Exception {
        Meet_CalOneCallActivity call = joined();
        String alice = id();

        // askmic makes Bob request Alice's mic; the request dialog is recognised by its yes
        // button.
        toPeer.println("askmic " + alice);
        await("request dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes) != null);
        // Yes turns Alice's mic on, which Bob sees as her audio stream.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        awaitPeer("stream " + alice + " audio");

        // An accepted webcam request turns the camera on; one tap on Camera turns it off again.
        toPeer.println("askcam " + alice);
        await("webcam request dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        awaitPeer("stream " + alice + " video");
        await("camera icon on", () -> Meet_CalOneCallActivity.webcamEnabled);
        Meet_CalOneCallActivity.cameraOffButton.performClick();
        awaitPeer("streamOff " + alice + " video");

        // The participants sheet: "You" first, then Bob, whose menu asks him to turn on his mic.
        call.moreButton.performClick();
        call.moreDialog.findViewById(R.id.rl_part).performClick();
        RecyclerView rows = call.bottomSheetDialog.findViewById(R.id.rv_participant);
        ParticipantListAdapter adapter = (ParticipantListAdapter) rows.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // A holder created and bound by hand, so the row can be inspected without the sheet laying
        // it out.
        MicButtonHolder row = (MicButtonHolder) adapter.onCreateViewHolder(rows, 0);
        // Position 1 is Bob's row, after "You" at 0.
        adapter.onBindViewHolder(row, 1);
        assertEquals("Bob", row.nameView.getText().toString());
        row.moreOptionsButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Fires the first menu item through the popup's listener, as a tap would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // The row recycled for "You" shows its toggles, and Bob's mic, which he turns on, no longer
        // sets its icon.
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.micStatus.getVisibility());
        row.micStatus.performClick();
        // Each line is found wherever it sits in Bob's queue, so these two awaits pass whatever
        // order the lines came in.
        awaitPeer("micRequested " + alice);
        awaitPeer("streamOff " + alice + " audio");
        // Bob is the only remote participant, so the first value is his.
        Participant bob = Meet_CalOneCallActivity.meeting.getParticipants().values().iterator().next();
        await("bob's mic", () -> bob.getStreams().values().stream().anyMatch(stream -> stream.getKind().equals("audio")));
        assertEquals(R.drawable.mlop_ic_micoff, shadowOf(row.micStatus.getDrawable()).getCreatedFromResId());
        call.bottomSheetDialog.findViewById(R.id.ic_close).performClick();

        call.moreButton.performClick();
        call.moreDialog.findViewById(R.id.rl_share).performClick();
        // The share row must start an activity for a result, here the capture request.
        Intent capture = shadowOf(call).getNextStartedActivityForResult().intent;
        assertNotNull(capture);
        shadowOf(call).receiveResult(capture, Activity.RESULT_OK, new Intent());
        await("share", () -> call.screenShareTrack != null);
        // Sharing starts ScreenShareService; getNextStartedService pops it from the application's
        // queue.
        assertEquals(ScreenShareService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        awaitPeer("stream " + alice + " share");
        // The stop button on the call screen ends the share.
        call.findViewById(R.id.ovetv_screenStop).performClick();
        awaitPeer("streamOff " + alice + " share");
        assertEquals(ScreenShareService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The capture thread must end once sharing stops, so it does not outlive the share.
        await("the capture thread ended", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("ScreenCaptureThread")));
        // A second capture on this screen is refused (Android 14 and up): a toast, and no share is
        // marked as running, also after another tap on the row.
        call.moreButton.performClick();
        call.moreDialog.findViewById(R.id.rl_share).performClick();
        shadowOf(call).receiveResult(shadowOf(call).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.only_one), ShadowToast.getTextOfLatestToast());
        assertFalse(call.isScreenSharing);
        call.moreButton.performClick();
        call.moreDialog.findViewById(R.id.rl_share).performClick();
        assertFalse(call.isScreenSharing);

        toPeer.println("share");
        // Bob's share fills the screen, sets the share track and shows the presenting toast.
        await("bob's screen", () -> call.isFullScreenLocal && call.screenShareTrack != null
                && app.getString(R.string.present_start).equals(ShadowToast.getTextOfLatestToast()));
        toPeer.println("unshare");
        await("bob's screen gone", () -> !call.isFullScreenLocal && call.screenShareTrack == null);

        // An OFFHOOK phone state broadcast, as Android sends when a phone call is taken, must make
        // the screen show the call_external message.
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, "OFFHOOK"));
        await("phone call message", () -> app.getString(R.string.call_external).equals(ShadowToast.getTextOfLatestToast()));

        call.onBackPressed();
        // End, unlike leave, closes the meeting, so Bob himself reports "left".
        call.callCutDialog.findViewById(R.id.rl_end).performClick();
        awaitPeer("left");
        await("screen closed", call::isFinishing);
    }
}
