/*
 * Meeting tests run against a local MeetingServer that is started once per class. Its address goes
 * into the videosdk.api.address property before any meeting is made. This side records each
 * meeting callback as a string in events, while the peer's output lines arrive in peerLines.
 * await() drives the main looper until a condition over either one holds. The first test steps
 * both clients through join, media, chat, mute, a mic request, leave, rejoin and end. The second
 * test checks the error codes for an empty token and for an unknown room.
 */
package live.videosdk.rtc.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import live.videosdk.rtc.android.listeners.MeetingEventListener;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.MeetingServer;

/**
 * Meetings made by VideoSDK, through RoomClient and the signalling, against the stand-in server.
 * The other client is SdkPeer in a second JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkMeetingTest {
    private static MeetingServer server;
    /**
     * One string per callback, in arrival order; the assertions match these exact texts.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A blocking queue because the reader thread started in SdkPeer.start adds to it while the
     * test thread removes from it.
     */
    private final LinkedBlockingQueue<String> peerLines = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MeetingServer().start();
        // Set before any test builds a meeting; the peer JVM gets the same address through its own
        // -D flag.
        System.setProperty("videosdk.api.address", server.address());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** Runs the main looper, where the SDK delivers its events, until the condition holds. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Fails after 60 s; each pass idles the main looper, then sleeps 20 ms so the network and
        // peer-reader threads can make progress.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void awaitPeer(String line) throws InterruptedException {
        // remove() takes out one matching line, so each call consumes one occurrence: the two
        // waits for "left" need two separate lines from the peer.
        await("peer: " + line, () -> peerLines.remove("PEER " + line));
    }

    private Meeting meeting(String room, String token, boolean withMedia) {
        Application app = RuntimeEnvironment.getApplication();
        // Initialising and configuring for every meeting lets each one use its own token; the
        // empty token in the second test leads to error 4002.
        VideoSDK.initialize(app);
        VideoSDK.config(token);
        Map<String, CustomStreamTrack> tracks = new HashMap<>();
        if (withMedia) {
            tracks.put("video", VideoSDK.createCameraVideoTrack("h480p_w720p", "front", CustomStreamTrack.VideoMode.TEXT, true, app, null));
            tracks.put("mic", VideoSDK.createAudioTrack("high_quality", app));
        }
        // withMedia sets both the mic and the webcam flag, and the tracks map is empty without
        // media.
        Meeting meeting = VideoSDK.initMeeting(app, room, "Alice", withMedia, withMedia, "alice", null, true, tracks, null);
        meeting.addEventListener(new MeetingEventListener() {
            @Override public void onMeetingJoined() { events.add("joined"); }
            @Override public void onMeetingLeft() { events.add("left"); }
            @Override public void onParticipantJoined(Participant participant) { events.add("participantJoined " + participant.getId()); }
            @Override public void onParticipantLeft(Participant participant) { events.add("participantLeft " + participant.getId()); }
            @Override public void onMeetingStateChanged(String state) { events.add("state " + state); }
            @Override public void onError(JSONObject error) { events.add("error " + error.optInt("code")); }
        });
        meeting.pubSub.subscribe("CHAT", message -> events.add("chat " + message.getSenderId() + " " + message.getMessage()));
        return meeting;
    }

    private boolean hasStream(Meeting meeting, String peerId, String kind) {
        // A participant that is absent, such as bob after leaving, has no streams.
        Participant participant = meeting.getParticipants().get(peerId);
        if (participant == null) return false;
        for (Stream stream : participant.getStreams().values()) {
            if (stream.getKind().equals(kind)) return true;
        }
        return false;
    }

    private Process startPeer(String room) throws Exception {
        return SdkPeer.start(server.address(), room, peerLines);
    }

    @Test
    public void twoClientsSeeEachOtherPublishRequestMediaLeaveAndEnd() throws Exception {
        String room = server.createRoom();
        Process peer = startPeer(room);
        // Autoflush sends each command line to the peer's stdin at once.
        PrintWriter toPeer = new PrintWriter(peer.getOutputStream(), true);
        try {
            // The peer joins first, so bob is already in the room when alice joins.
            awaitPeer("joined");
            Meeting meeting = meeting(room, "token", true);
            meeting.join();
            await("joined", () -> events.contains("joined") && events.contains("participantJoined bob"));
            awaitPeer("participantJoined alice");
            await("bob's webcam", () -> hasStream(meeting, "bob", "video"));
            awaitPeer("stream alice video");
            awaitPeer("stream alice audio");

            meeting.pubSub.publish("CHAT", "hello bob", null);
            awaitPeer("chat alice hello bob");
            toPeer.println("publish hi alice");
            // The sender's own message is also delivered to its subscriber, so both chat lines
            // must appear here.
            await("chat from bob", () -> events.contains("chat bob hi alice") && events.contains("chat alice hello bob"));

            // Muting turns off only alice's audio at the peer; bob's video stays visible here.
            meeting.muteMic();
            awaitPeer("streamOff alice audio");
            assertTrue(hasStream(meeting, "bob", "video"));

            // Asking bob for his mic reaches SdkPeer's onMicRequested, which accepts, so bob's
            // audio stream appears.
            meeting.getParticipants().get("bob").enableMic();
            awaitPeer("micRequested alice");
            await("bob's mic after the request", () -> hasStream(meeting, "bob", "audio"));

            toPeer.println("leave");
            awaitPeer("left");
            await("bob left", () -> events.contains("participantLeft bob"));
            assertTrue(meeting.getParticipants().isEmpty());

            toPeer.println("rejoin");
            // Counting "participantJoined bob" up to two separates the rejoin from the first join.
            await("bob back", () -> events.stream().filter("participantJoined bob"::equals).count() == 2);
            // Ending the meeting makes the peer report "left" a second time.
            meeting.end();
            awaitPeer("left");
            await("meeting left", () -> events.contains("left"));
        } finally {
            // Always tells the peer to exit; if it does not stop within 30 s it is destroyed, so
            // the child JVM does not outlive the test.
            toPeer.println("exit");
            if (!peer.waitFor(30, TimeUnit.SECONDS)) peer.destroy();
        }
    }

    @Test
    public void missingTokenOrUnknownRoomFailsWithError() throws Exception {
        meeting(server.createRoom(), "", false).join();
        await("token error", () -> events.contains("error 4002") && events.contains("left"));
        // Clearing events makes the following checks, including events.get(0), apply only to the
        // second meeting.
        events.clear();
        meeting("zzzz-zzzz-zzzz", "token", false).join();
        await("room error", () -> events.contains("error 4003") && events.contains("left"));
        // The unknown-room meeting still reports CONNECTED first, so the connection is made before
        // the room is refused.
        assertEquals("state CONNECTED", events.get(0));
    }
}
