/*
 * Holds process-wide SDK state in static fields: the application context, the auth token and the
 * chosen camera. It uses that state to build meetings and local media tracks. initialize must run
 * before the meeting, track and device methods, which otherwise throw IllegalStateException. The
 * token is read when initMeeting runs. initMeeting replaces the shared RoomClient in Singleton.
 * Track factories look up encoder profiles in Config and wrap each WebRTC track together with the
 * PeerConnectionUtils that made it.
 */
package live.videosdk.rtc.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import live.videosdk.rtc.android.lib.PeerConnectionUtils;
import live.videosdk.rtc.android.lib.RoomClient;
import live.videosdk.rtc.android.mediaDevice.VideoDeviceInfo;

import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CapturerObserver;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * Entry point of the SDK: initialize once with the application, set the token, make local tracks
 * and meetings.
 */
public class VideoSDK {
    private static Context applicationContext;
    private static String token;
    private static VideoDeviceInfo selectedVideoDevice;

    public static void initialize(Context context) {
        // Storing the application context rather than the given one keeps the static field from
        // holding an Activity.
        applicationContext = context.getApplicationContext();
    }

    public static void config(String authToken) {
        // The token is read once per initMeeting call, so changing it later does not affect
        // meetings already built.
        token = authToken;
    }

    /**
     * Throws until initialize has run, even when a non-null context is given; after that, the
     * caller's context is preferred over the stored one.
     */
    private static Context context(Context given) {
        if (applicationContext == null) {
            throw new IllegalStateException("VideoSDK.initialize(context) must be called first");
        }
        return given != null ? given : applicationContext;
    }

    /**
     * A meeting for the room, not joined yet. A null participant id gets a random one; a null
     * mode is "CONFERENCE". The tracks under "mic" and "video" are sent on join when mic and
     * webcam are enabled.
     */
    public static Meeting initMeeting(Context context, String meetingId, String name, boolean micEnabled, boolean webcamEnabled,
                                      String participantId, String mode, boolean multiStream, Map<String, CustomStreamTrack> customTracks, JSONObject metaData) {
        // Called only for its check; the RoomClient below gets applicationContext, not the
        // caller's context.
        context(context);
        // A generated id is the first 8 hex characters of a random UUID string.
        String peerId = participantId != null ? participantId : UUID.randomUUID().toString().substring(0, 8);
        String peerMode = mode != null ? mode : "CONFERENCE";
        // Only one room is kept at a time: the previous client is closed and its listeners are
        // cleared before the new one replaces it in Singleton.
        if (Singleton.roomClient != null) {
            Singleton.roomClient.close();
        }
        Singleton.getListeners().clear();
        RoomClient roomClient = new RoomClient(applicationContext, meetingId, peerId, name, token == null ? "" : token, peerMode,
                micEnabled, webcamEnabled, customTracks, metaData);
        // The client and its store are published to Singleton only after construction has
        // succeeded.
        Singleton.roomClient = roomClient;
        Singleton.roomStore = roomClient.getStore();
        return new Meeting(meetingId, new Participant(peerId, name, true, peerMode, metaData), roomClient);
    }

    /**
     * A microphone track with the named profile of Config's audio profiles.
     */
    public static CustomStreamTrack createAudioTrack(String encoderConfig, Context context) {
        PeerConnectionUtils utils = new PeerConnectionUtils();
        AudioTrack track = utils.createAudioTrack(context(context), "mic-" + UUID.randomUUID());
        // optJSONObject returns null for an unknown profile name, and that null is passed on;
        // unlike the camera path, there is no fallback profile.
        return new CustomStreamTrack(track, utils, Config.getaudioProfiles().optJSONObject(encoderConfig), false);
    }

    public static CustomStreamTrack createCameraVideoTrack(String encoderConfig, String facingMode, CustomStreamTrack.VideoMode videoMode,
                                                           boolean multiStream, Context context, String selectedDeviceId) {
        // Passing no observer sends this call down the plain-track branch of the overload below.
        return createCameraVideoTrack(encoderConfig, facingMode, videoMode, multiStream, context, null, selectedDeviceId);
    }

    /**
     * A camera track with the named profile of Config's video profiles ("h480p_w720p" when the
     * name is unknown); frames go to the observer when one is given.
     */
    public static CustomStreamTrack createCameraVideoTrack(String encoderConfig, String facingMode, CustomStreamTrack.VideoMode videoMode,
                                                           boolean multiStream, Context context, CapturerObserver observer, String selectedDeviceId) {
        JSONObject profiles = Config.getVideoProfiles();
        JSONObject profile = profiles.optJSONObject(encoderConfig);
        // Null or unknown profile names fall back to the default profile.
        if (profile == null) {
            profile = profiles.optJSONObject("h480p_w720p");
        }
        // Keys missing from the profile read as 0 through optInt.
        int height = profile.optInt("height"), width = profile.optInt("width"), fps = profile.optInt("frameRate");
        PeerConnectionUtils utils = new PeerConnectionUtils();
        String id = "cam-" + UUID.randomUUID();
        VideoTrack track;
        // With an observer, a video source wired to it is built first and the track is made on
        // that source; otherwise createVideoTrack gets null for the source.
        if (observer != null) {
            VideoSource source = utils.createVideoSource(context(context), height, width, fps, facingMode, observer, selectedDeviceId);
            track = utils.createVideoTrack(context(context), id, height, width, fps, facingMode, source, selectedDeviceId);
        } else {
            track = utils.createVideoTrack(context(context), id, height, width, fps, facingMode, null, selectedDeviceId);
        }
        return new CustomStreamTrack(track, utils, profile, multiStream);
    }

    /**
     * The id of the camera last used, or null before any.
     */
    public static String getSelectedVideoDevice() {
        // Returns null until setSelectedVideoDevice is given a non-null device.
        return selectedVideoDevice == null ? null : selectedVideoDevice.getDeviceId();
    }

    public static void setSelectedVideoDevice(VideoDeviceInfo device) {
        selectedVideoDevice = device;
    }

    public static List<VideoDeviceInfo> getVideoDevices() {
        // context(null) resolves to the stored application context, so this method also throws
        // before initialize.
        CameraEnumerator enumerator = new Camera2Enumerator(context(null));
        List<VideoDeviceInfo> devices = new ArrayList<>();
        for (String name : enumerator.getDeviceNames()) {
            boolean front = enumerator.isFrontFacing(name);
            // Each camera is classed as front or back by isFrontFacing alone; any camera that is
            // not front-facing counts as back.
            devices.add(new VideoDeviceInfo(name, front ? VideoDeviceInfo.FacingMode.front : VideoDeviceInfo.FacingMode.back));
        }
        return devices;
    }
}
