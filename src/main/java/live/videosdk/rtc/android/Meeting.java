package live.videosdk.rtc.android;

import android.content.Intent;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import live.videosdk.rtc.android.lib.AppRTCAudioManager;
import live.videosdk.rtc.android.lib.RoomClient;
import live.videosdk.rtc.android.listeners.MeetingEventListener;
import live.videosdk.rtc.android.listeners.PubSubMessageListener;
import live.videosdk.rtc.android.model.PubSubPublishOptions;

/**
 * A meeting as the app sees it: its participants, the local one apart, and the calls that change
 * the local media. The room client does the signalling; its events come back through Meeting$1.
 */
public class Meeting {
    final Map<String, Participant> participants = new ConcurrentHashMap<>();
    final List<MeetingEventListener> eventListeners = new CopyOnWriteArrayList<>();
    final Participant localParticipant;
    String activePresenterId;
    public final PubSub pubSub;
    private final String meetingId;
    private final RoomClient roomClient;

    Meeting(String meetingId, Participant localParticipant, RoomClient roomClient) {
        this.meetingId = meetingId;
        this.localParticipant = localParticipant;
        this.roomClient = roomClient;
        Singleton.addRoomEventListener(new Meeting$1(this));
        this.pubSub = new PubSub(this);
    }

    /**
     * Messages on topics: publishing goes to every participant, this one included; subscribing
     * picks the listeners of a topic.
     */
    public class PubSub {
        final Map<String, List<PubSubMessageListener>> pubSubMessageListenersMap = new ConcurrentHashMap<>();

        PubSub(Meeting meeting) {
            Singleton.addRoomEventListener(new Meeting$PubSub$1(this, meeting));
        }

        public void publish(String topic, String message, PubSubPublishOptions options) {
            roomClient.pubsubPublish(topic, message, options);
        }

        public void subscribe(String topic, PubSubMessageListener listener) {
            pubSubMessageListenersMap.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(listener);
        }

        public void unsubscribe(String topic, PubSubMessageListener listener) {
            List<PubSubMessageListener> listeners = pubSubMessageListenersMap.get(topic);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    public String getMeetingId() {
        return meetingId;
    }

    public Participant getLocalParticipant() {
        return localParticipant;
    }

    /**
     * The remote participants by id.
     */
    public Map<String, Participant> getParticipants() {
        return participants;
    }

    public void addEventListener(MeetingEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(MeetingEventListener listener) {
        eventListeners.remove(listener);
    }

    public void removeAllListeners() {
        eventListeners.clear();
    }

    public void join() {
        roomClient.join();
    }

    public void leave() {
        roomClient.leave();
    }

    /**
     * Ends the meeting for every participant.
     */
    public void end() {
        roomClient.end();
    }

    public void muteMic() {
        roomClient.disableMic(null);
    }

    public void unmuteMic(CustomStreamTrack track) {
        roomClient.enableMic(track, null);
    }

    public void enableWebcam(CustomStreamTrack track) {
        roomClient.enableCam(track, null);
    }

    public void disableWebcam() {
        roomClient.disableCam(null);
    }

    /**
     * Switches the webcam to the other camera.
     */
    public void changeWebcam() {
        roomClient.switchCam();
    }

    /**
     * Shares the screen that the capture permission in data grants.
     */
    public void enableScreenShare(Intent data) {
        roomClient.enableScreenShare(data);
    }

    public void disableScreenShare() {
        roomClient.disableScreenShare();
    }

    public Set<AppRTCAudioManager.AudioDevice> getMics() {
        return roomClient.getAudioManager().getAudioDevices();
    }

    public void changeMic(AppRTCAudioManager.AudioDevice device) {
        roomClient.getAudioManager().selectAudioDevice(device);
    }

    public void setAudioDeviceChangeListener(AppRTCAudioManager.AudioManagerEvents listener) {
        roomClient.getAudioManager().setAudioManagerEvents(listener);
    }
}
