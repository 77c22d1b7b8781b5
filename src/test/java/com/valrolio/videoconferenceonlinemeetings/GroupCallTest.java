/*
 * Drives the group call screen end to end on Robolectric against a local MeetingServer, with every
 * other member of the room run by SdkPeer as a separate process. Each test starts the server and
 * points the SDK at it through the videosdk.api.address system property. It starts peers whose
 * output lines land in one queue per peer id, and walks the app from the join screen into the call
 * with join. Peers are commanded by lines written to their standard input, and assertions wait
 * either on the screen's fields or on a matching peer line. stopAll tells each peer to exit before
 * stopping the server.
 */
package com.valrolio.videoconferenceonlinemeetings;

import static live.videosdk.rtc.android.SdkMeetingTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalJoinCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalVideoCallActivity;

import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.SdkPeer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.MeetingServer;

/**
 * The group call screen, opened from the join screen as users open it, in a room of the stand-in
 * server with other clients (SdkPeer, each in its own JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupCallTest {
    Application app;
    MeetingServer server;
    /**
     * One queue per peer id, filled by SdkPeer with that peer's output lines; a peer must be
     * started through peer before its id is awaited, or get returns null.
     */
    final Map<String, LinkedBlockingQueue<String>> peerLines = new HashMap<>();
    /**
     * Every process started by peer, kept so stopAll can end each one even when a test stops
     * midway.
     */
    final List<Process> peers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        app = StartUpTest.fresh();
        server = new MeetingServer().start();
        // Set before any screen is opened so the app reaches this server; cleared again in
        // stopAll.
        System.setProperty("videosdk.api.address", server.address());
    }

    @After
    public void stopAll() throws Exception {
        for (Process peer : peers) {
            // Asks the peer to leave with an "exit" line and allows it 30 seconds before killing
            // it, so a stuck peer cannot hang the run.
            new PrintWriter(peer.getOutputStream(), true).println("exit");
            if (!peer.waitFor(30, TimeUnit.SECONDS)) peer.destroy();
        }
        server.stop();
        System.clearProperty("videosdk.api.address");
    }

    /**
     * The condition handed to await removes one "PEER <line>" entry from that peer's queue; remove
     * returns true only when an equal entry was there, so each expected line is consumed once and
     * other lines, in any order, stay queued.
     */
    void awaitPeer(String id, String line) throws InterruptedException {
        await(id + ": " + line, () -> peerLines.get(id).remove("PEER " + line));
    }

    /** Another client in the room (SdkPeer), named after its id. */
    PrintWriter peer(String room, String id) throws Exception {
        // Registered before the process starts so awaitPeer can find the queue as soon as lines
        // arrive.
        peerLines.put(id, new LinkedBlockingQueue<>());
        Process peer = SdkPeer.start(server.address(), room, id, peerLines.get(id));
        peers.add(peer);
        // Autoflushing writer, so each println reaches the peer as a command at once.
        return new PrintWriter(peer.getOutputStream(), true);
    }

    /** Join screen (group, "Alice"), the service's answer, the pre-call screen's start, the call screen joined. */
    Meet_CalGroupCallActivity join(String room) throws Exception {
        Meet_CalJoinCallActivity join = LanguageTest.open(new Intent(app, Meet_CalJoinCallActivity.class));
        join.groupLayout.performClick();
        join.nameField.setText("Alice");
        join.meetIdField.setText(room);
        join.joinButton.performClick();
        // Holder for the intent the join screen starts once the meeting service answers; the
        // condition below is true on the first non-null intent because List.add returns true.
        List<Intent> ready = new ArrayList<>();
        await("the pre-call screen", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && ready.add(next);
        });
        // Opens the pre-call screen from that intent and presses start; the call screen's intent
        // is then taken straight from the started-activity queue.
        LanguageTest.<Meet_CalVideoCallActivity>open(ready.get(0)).startButton.performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        Meet_CalGroupCallActivity screen = Robolectric.buildActivity(Meet_CalGroupCallActivity.class, call).setup().get();
        // The screen counts as joined once the shared progress dialog is hidden.
        await("joined", () -> !DialogHelper.progressDialog.isShowing());
        return screen;
    }

    /**
     * Sums the participants over every page of the grid adapter; with Bob and Carol on one page
     * this gives 2 while the pager reports a single page.
     */
    static int gridCount(Meet_CalGroupCallActivity screen) {
        int count = 0;
        for (List<Participant> page : screen.gridAdapter.pages) count += page.size();
        return count;
    }

    @Test
    public void gridRaiseHandAndPresenterWithTwoOthers() throws Exception {
        String room = server.createRoom();
        PrintWriter bob = peer(room, "bob");
        peer(room, "carol");
        awaitPeer("bob", "joined");
        awaitPeer("carol", "joined");
        Meet_CalGroupCallActivity screen = join(room);

        // gridAdapter is checked for null first because the condition can run before the grid
        // exists.
        await("the two others in the grid", () -> screen.gridAdapter != null && gridCount(screen) == 2);
        assertEquals(1, screen.gridPager.getAdapter().getItemCount());

        // The camera button turns the webcam on for the others, and its icon follows.
        String alice = Meet_CalGroupCallActivity.meeting.getLocalParticipant().getId();
        // Alice is the local participant; her id is what the peers print in their stream lines.
        Meet_CalGroupCallActivity.cameraOffIcon.performClick();
        awaitPeer("bob", "stream " + alice + " video");
        // Advances the main looper by 500 ms so pending UI work runs before the icon's source
        // drawable is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.drawable.mlop_iccamera_on, shadowOf(Meet_CalGroupCallActivity.cameraOffIcon.getDrawable()).getCreatedFromResId());

        // The raise command makes Bob raise his hand, which the screen reports with a toast naming
        // him.
        bob.println("raise");
        await("the raised hand", () -> "Bob raised a hand".equals(ShadowToast.getTextOfLatestToast()));

        bob.println("share");
        await("the presenter view", () -> screen.shareContainer.getVisibility() == View.VISIBLE);
        assertEquals("Bob is presenting", screen.sharePartName.getText().toString());
        assertTrue(screen.isPresenting);
        bob.println("unshare");
        await("the presenter view closed", () -> screen.shareContainer.getVisibility() == View.GONE);

        // Alice shares and stops from the more dialog's row; a second capture on this screen is
        // refused (Android 14 and up) with a toast, and no share is marked as running, also after
        // another tap on the row.
        screen.findViewById(R.id.oveic_more).performClick();
        screen.endDialog.findViewById(R.id.rl_share).performClick();
        // Answers the activity the share row started for a result with RESULT_OK and an empty
        // intent, as if the user accepted the capture.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        awaitPeer("bob", "stream " + alice + " share");
        await("alice presenting", () -> screen.isPresenting);
        screen.findViewById(R.id.oveic_more).performClick();
        screen.endDialog.findViewById(R.id.rl_share).performClick();
        awaitPeer("bob", "streamOff " + alice + " share");
        await("nobody presenting", () -> !screen.isPresenting);
        screen.findViewById(R.id.oveic_more).performClick();
        screen.endDialog.findViewById(R.id.rl_share).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.only_one), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.screenSharing);
        screen.findViewById(R.id.oveic_more).performClick();
        screen.endDialog.findViewById(R.id.rl_share).performClick();
        assertFalse(screen.screenSharing);

        // The participants sheet: the local row first, as "You", then the others.
        screen.findViewById(R.id.oveic_more).performClick();
        screen.endDialog.findViewById(R.id.rl_part).performClick();
        // Runs pending main-looper work so the sheet's list has laid out its rows before
        // getChildAt reads the first one.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = screen.bottomSheet.findViewById(R.id.rv_participant);
        // Three rows: the local participant plus Bob and Carol.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("You", ((TextView) rows.getChildAt(0).findViewById(R.id.participant_Name_meet)).getText().toString());

        // The host's end closes the meeting for the others too.
        screen.onBackPressed();
        // The end option is shown to this user; tapping it ends the meeting for everyone, which
        // both peers report as "left".
        assertEquals(View.VISIBLE, screen.callCutDialog.findViewById(R.id.rl_end).getVisibility());
        screen.callCutDialog.findViewById(R.id.rl_end).performClick();
        awaitPeer("bob", "left");
        awaitPeer("carol", "left");
        await("the screen closed", screen::isFinishing);
    }

    @Test
    public void leaveKeepsTheMeetingForTheOthers() throws Exception {
        String room = server.createRoom();
        peer(room, "bob");
        awaitPeer("bob", "joined");
        Meet_CalGroupCallActivity screen = join(room);
        // Waits until Bob has seen Alice join, so his later participantLeft line belongs to this
        // leave.
        awaitPeer("bob", "participantJoined " + Meet_CalGroupCallActivity.meeting.getLocalParticipant().getId());

        screen.onBackPressed();
        screen.callCutDialog.findViewById(R.id.rl_leave).performClick();
        await("the screen closed", screen::isFinishing);
        awaitPeer("bob", "participantLeft " + Meet_CalGroupCallActivity.meeting.getLocalParticipant().getId());
        // Gives a late "left" line time to arrive; contains only looks without consuming, so the
        // check fails if Bob was made to leave at all.
        Thread.sleep(500);
        assertFalse(peerLines.get("bob").contains("PEER left"));
    }
}
