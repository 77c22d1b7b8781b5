/*
 * Tests the create and join screens against a local MeetingServer: the room the service makes or
 * validates, the pre-call screen it opens and the extras handed to the call screen, plus the
 * entries refused before any request. Each test points the SDK at the server with
 * videosdk.api.address and grants camera, microphone and notification permissions, so the main
 * screen's buttons open their screens without prompts. Screens come from fromMain, and answer
 * pumps the main looper while the service call runs, returning once a screen starts or a new toast
 * shows.
 */
package com.valrolio.videoconferenceonlinemeetings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalCreateCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalJoinCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalVideoCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.MeetingServer;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class MeetingRoomsTest {
    Application app;
    MeetingServer server;

    @Before
    public void startServer() throws Exception {
        app = StartUpTest.fresh();
        server = new MeetingServer().start();
        System.setProperty("videosdk.api.address", server.address());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("videosdk.api.address");
    }

    /** The create (or join) screen as the main screen opens it. */
    <T extends Activity> T fromMain(boolean create) {
        // A new main screen on every call, so fromMain(true) twice gives two separate create
        // screens.
        Meet_CalAllMain_Activity main = Robolectric.buildActivity(Meet_CalAllMain_Activity.class).setup().get();
        (create ? main.createButton : main.joinButton).performClick();
        return LanguageTest.open(next());
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper until the service's answer opens a screen (returned) or shows a message. */
    Intent answer() throws InterruptedException {
        // Baseline count, so only toasts shown after this point count as an answer.
        int toasts = ShadowToast.shownToastCount();
        // Up to 250 rounds of idling plus a 20 ms sleep, about five seconds, before giving up; the
        // sleep gives background work time to finish between rounds.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = next();
            // Returns the started intent, or null when only a toast appeared, which callers read
            // as a refusal.
            if (next != null || ShadowToast.shownToastCount() > toasts) return next;
            Thread.sleep(20);
        }
        throw new AssertionError("no answer from the meeting service");
    }

    @Test
    public void createMakesARoomAndStartOpensTheChosenCall() throws Exception {
        Meet_CalCreateCallActivity create = fromMain(true);
        create.nameEditText.setText("Ann");
        create.groupLayout.performClick();
        create.startButton.performClick();
        Intent ready = answer();
        String id = ready.getStringExtra("meetingId");
        // Asks the server itself whether the returned id names a room, using the same token the
        // app sends.
        HttpURLConnection validate = (HttpURLConnection) new URL(server.address() + "/v2/rooms/validate/" + id).openConnection();
        validate.setRequestProperty("Authorization", AdsConfig.apiToken);
        assertEquals(200, validate.getResponseCode());

        Meet_CalVideoCallActivity preCall = LanguageTest.open(ready);
        assertEquals(id, preCall.meetingIdText.getText().toString());
        preCall.findViewById(R.id.meet_share).performClick();
        Intent invite = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith("Meeting Code :- " + id));
        preCall.startButton.performClick();
        Intent call = next();
        assertEquals(MainScreenTest.SCREENS + "Meet_CalGroupCallActivity", call.getComponent().getClassName());
        assertEquals(AdsConfig.apiToken, call.getStringExtra("token"));
        assertEquals(id, call.getStringExtra("meetingId"));
        assertEquals("Ann", call.getStringExtra("participantName"));
        // The call starts with webcam and microphone off; defaults of true make these checks fail
        // if the extras are missing, and the false default for editbool does the same for the
        // check after them.
        assertFalse(call.getBooleanExtra("webcamEnabled", true));
        assertFalse(call.getBooleanExtra("micEnabled", true));
        assertTrue(call.getBooleanExtra("editbool", false));
        assertTrue(preCall.isFinishing());
        // The name is kept for the next visit.
        assertEquals("Ann", this.<Meet_CalCreateCallActivity>fromMain(true).nameEditText.getText().toString());
    }

    @Test
    public void joinAcceptsARoomOfTheServerAndRefusesAnUnknownOne() throws Exception {
        String id = server.createRoom();
        Meet_CalJoinCallActivity join = fromMain(false);
        // The clipboard holds an id the server does not know; paste must copy it into the field
        // unchanged.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("id", "zzzz-zzzz-zzzz"));
        join.pasteButton.performClick();
        assertEquals("zzzz-zzzz-zzzz", join.meetIdField.getText().toString());
        join.nameField.setText("Bob");
        join.joinButton.performClick();
        // A null answer means a toast came instead of a screen.
        assertNull(answer());
        assertEquals("Invalid meetingId", ShadowToast.getTextOfLatestToast());

        // Spaces around a valid id are accepted, and the id handed on is the trimmed one.
        join.meetIdField.setText(" " + id + " ");
        join.joinButton.performClick();
        Intent ready = answer();
        assertEquals(id, ready.getStringExtra("meetingId"));
        LanguageTest.<Meet_CalVideoCallActivity>open(ready).startButton.performClick();
        Intent call = next();
        // Without the group choice, join leads to the one-to-one call screen.
        assertEquals(MainScreenTest.SCREENS + "Meet_CalOneCallActivity", call.getComponent().getClassName());
        assertEquals("Bob", call.getStringExtra("participantName"));
    }

    @Test
    public void refusedEntriesSendNoRequest() throws Exception {
        Meet_CalCreateCallActivity create = fromMain(true);
        Meet_CalJoinCallActivity join = fromMain(false);
        join.nameField.setText("Bob");
        // Refusals run in order: empty name, leading spaces, blank id, malformed id, then an empty
        // name with a valid id, then no network.
        refused(create, create.startButton, create.nameEditText, "", R.string.Please_Enter_Name);
        refused(create, create.startButton, create.nameEditText, "  Ann", R.string.space);
        refused(join, join.joinButton, join.meetIdField, " ", R.string.Please_meeting);
        refused(join, join.joinButton, join.meetIdField, "abcd-efgh", R.string.Please_meeting_valid);
        // A real room id, so that only the empty name is at fault.
        join.meetIdField.setText(server.createRoom());
        refused(join, join.joinButton, join.nameField, "", R.string.Please_Enter_Name);
        // No active network makes the connectivity check fail.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        refused(create, create.startButton, create.nameEditText, "Ann", R.string.no_network);
        // No request went out: no screen opens and no other message comes.
        Thread.sleep(500);
        // Idles after the sleep so any late answer would have started a screen or shown a toast by
        // now.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next());
        // Six refusals, six toasts: nothing else was shown.
        assertEquals(6, ShadowToast.shownToastCount());
    }

    /**
     * Sets the text, clicks, and expects the latest toast to be the given string resource.
     */
    void refused(Activity screen, android.view.View button, android.widget.EditText field, String text, int message) {
        field.setText(text);
        button.performClick();
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
    }
}
