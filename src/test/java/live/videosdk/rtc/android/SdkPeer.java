/*
 * A second meeting client runs as a JUnit test inside a child JVM that start() launches. Its run()
 * test initialises the SDK and hands stdin to a daemon thread that queues each line as a command.
 * It then joins and loops, idling the main looper and applying commands until "exit". Each meeting
 * event and chat message is printed through say() with a "PEER " prefix. start()'s reader thread
 * keeps only those lines from the child's merged output and adds them to the caller's queue.
 */
package live.videosdk.rtc.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import live.videosdk.rtc.android.listeners.MeetingEventListener;
import live.videosdk.rtc.android.listeners.MicRequestListener;
import live.videosdk.rtc.android.listeners.ParticipantEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The second client of SdkMeetingTest, run in its own JVM (the SDK keeps one meeting per process):
 * joins as "bob" (or -Dpeer.id, its name capitalised) with the webcam on and the mic off, accepts
 * mic requests, prints what it sees on stdout and obeys the commands on stdin (publish, askmic, askcam,
 * raise, share, unshare, leave, rejoin, exit).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkPeer {
    /**
     * Filled by the stdin thread and drained by run()'s loop on the test thread.
     */
    private final LinkedBlockingQueue<String> commands = new LinkedBlockingQueue<>();

    static void say(String line) {
        // The prefix is what start() filters on; flushing sends each line to the parent without
        // waiting for a buffer to fill.
        System.out.println("PEER " + line);
        System.out.flush();
    }

    private Meeting join() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, CustomStreamTrack> tracks = new HashMap<>();
        tracks.put("video", VideoSDK.createCameraVideoTrack("h480p_w720p", "front", CustomStreamTrack.VideoMode.TEXT, true, app, null));
        String id = System.getProperty("peer.id", "bob");
        // Capitalises the first letter, so "bob" becomes "Bob"; the id must be non-empty for
        // substring(0, 1).
        String name = id.substring(0, 1).toUpperCase() + id.substring(1);
        // Mic off, webcam on, with only a video track; the room comes from the peer.room property.
        Meeting meeting = VideoSDK.initMeeting(app, System.getProperty("peer.room"), name, false, true, id, null, true, tracks, null);
        meeting.addEventListener(new MeetingEventListener() {
            @Override public void onMeetingJoined() { say("joined"); }
            @Override public void onMeetingLeft() { say("left"); }
            @Override public void onParticipantJoined(Participant participant) {
                say("participantJoined " + participant.getId());
                // A listener is added per participant as they join, so each stream line names
                // whose stream changed.
                participant.addEventListener(new ParticipantEventListener() {
                    @Override public void onStreamEnabled(Stream stream) { say("stream " + participant.getId() + " " + stream.getKind()); }
                    @Override public void onStreamDisabled(Stream stream) { say("streamOff " + participant.getId() + " " + stream.getKind()); }
                });
            }
            @Override public void onParticipantLeft(Participant participant) { say("participantLeft " + participant.getId()); }
            @Override public void onMicRequested(String participantId, MicRequestListener listener) {
                say("micRequested " + participantId);
                // Accepting at once is what lets the other client's mic request turn this client's
                // mic on.
                listener.accept();
            }
            @Override public void onError(JSONObject error) { say("error " + error.optInt("code")); }
        });
        meeting.pubSub.subscribe("CHAT", message -> say("chat " + message.getSenderId() + " " + message.getMessage()));
        // join() builds a new Meeting with new listeners each time, which is what "rejoin" relies
        // on.
        meeting.join();
        return meeting;
    }

    @Test
    public void run() throws Exception {
        VideoSDK.initialize(RuntimeEnvironment.getApplication());
        VideoSDK.config("peer-token");
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) commands.add(line);
            } catch (Exception ignored) {
            }
            // Queued when stdin closes or reading fails, so the loop ends once the parent stops
            // sending.
            commands.add("exit");
        });
        // A daemon thread, so a read blocked on stdin does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        Meeting meeting = join();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The 20 ms timeout keeps the looper idling, and SDK events flowing, even when no
            // command arrives.
            String command = commands.poll(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (command == null) continue;
            // "askmic " is 7 characters, so "askmic alice" leaves "alice" as the participant id;
            // "publish " is 8, so the rest is the message.
            if (command.startsWith("askmic ")) meeting.getParticipants().get(command.substring(7)).enableMic();
            if (command.startsWith("askcam ")) meeting.getParticipants().get(command.substring(7)).enableWebcam();
            if (command.equals("exit")) break;
            if (command.startsWith("publish ")) meeting.pubSub.publish("CHAT", command.substring(8), null);
            if (command.equals("raise")) meeting.pubSub.publish("RAISE_HAND", "Raise Hand by Me", null);
            if (command.equals("share")) meeting.enableScreenShare(new android.content.Intent());
            if (command.equals("unshare")) meeting.disableScreenShare();
            if (command.equals("leave")) meeting.leave();
            // Replacing the variable makes later commands act on the rejoined meeting.
            if (command.equals("rejoin")) meeting = join();
        }
    }

    /** Starts this client in a second JVM in the room; what it prints ("PEER ...") goes to lines. */
    public static Process start(String address, String room, Queue<String> lines) throws IOException {
        return start(address, room, "bob", lines);
    }

    public static Process start(String address, String room, String id, Queue<String> lines) throws IOException {
        // Uses the same java executable and class path as the running JVM.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Runs SdkPeer through JUnitCore with the server address, room and id as system
        // properties; merging stderr into stdout lets one reader drain both, so the child does not
        // block on a full pipe.
        Process peer = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "-Drobolectric.usePreinstrumentedJars=false",
                "-Dvideosdk.api.address=" + address, "-Dpeer.room=" + room, "-Dpeer.id=" + id, "org.junit.runner.JUnitCore", SdkPeer.class.getName())
                .redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    // JUnit and log output is dropped; only the client's own lines reach the
                    // queue.
                    if (line.startsWith("PEER ")) lines.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread, so a reader still blocked on the child's output does not keep this JVM
        // running.
        reader.setDaemon(true);
        reader.start();
        return peer;
    }
}
