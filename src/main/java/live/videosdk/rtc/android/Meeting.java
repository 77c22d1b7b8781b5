/*
 * Keeps the app's view of a meeting in step with the room client. The room client does the
 * signalling for join, leave, end, mic, webcam, screen share and pubsub publish, and audio devices
 * go through its audio manager. Two room event listeners are registered with Singleton:
 * RoomListener, made in the constructor, and PubSubListener, made by PubSub. Each room event first
 * changes the shared state (participants, their streams and activePresenterId) on the thread that
 * delivers it. It then posts a task to the main handler that calls every MeetingEventListener. A
 * mic or webcam request from another peer reaches the app as an answer object; accepting it
 * enables the device through Singleton.roomClient.
 */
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
import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.LifecycleHolder;
import com.valrolio.videoconferenceonlinemeetings.Span;
import com.valrolio.videoconferenceonlinemeetings.SpanEventAttributes;
import io.github.garvitia.mediasoup.Consumer;
import io.github.garvitia.mediasoup.Producer;
import java.util.Iterator;
import live.videosdk.rtc.android.lib.PubSubMessage;
import live.videosdk.rtc.android.lib.RoomEventListener;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKTelemetry;
import live.videosdk.rtc.android.lib.transcription.TranscriptionText;
import live.videosdk.rtc.android.listeners.MicRequestListener;
import live.videosdk.rtc.android.listeners.WebcamRequestListener;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A meeting as the app sees it: its participants, the local one apart, and the calls that change
 * the local media. The room client does the signalling; its events come back through RoomListener.
 */
public class Meeting {
    /**
     * Remote participants keyed by peer id. RoomListener writes it directly in its callbacks,
     * outside the posted main-thread tasks, while the app may read it at the same time. A
     * ConcurrentHashMap allows that, but it throws NullPointerException on a null peer id in put.
     */
    final Map<String, Participant> participants = new ConcurrentHashMap<>();
    /**
     * Each posted task iterates a snapshot of this copy-on-write list. A listener added or removed
     * while a dispatch is running does not disturb it, and a listener added before a task runs is
     * still called by that task.
     */
    final List<MeetingEventListener> eventListeners = new CopyOnWriteArrayList<>();
    final Participant localParticipant;
    /**
     * The id of whoever owns the current "share" stream, or null. The posted tasks read this field
     * when they run, not when they are posted. If a share stream is added and then removed before
     * the first task runs, both tasks report null.
     */
    String activePresenterId;
    public final PubSub pubSub;
    private final String meetingId;
    private final RoomClient roomClient;

    /**
     * Package-private, so only this package creates a Meeting. RoomListener is registered before
     * pubSub is assigned, and PubSub registers its own listener as it is built.
     */
    Meeting(String meetingId, Participant localParticipant, RoomClient roomClient) {
        this.meetingId = meetingId;
        this.localParticipant = localParticipant;
        this.roomClient = roomClient;
        Singleton.addRoomEventListener(new RoomListener(this));
        this.pubSub = new PubSub(this);
    }

    /**
     * Messages on topics: publishing goes to every participant, this one included; subscribing
     * picks the listeners of a topic.
     */
    public class PubSub {
        /**
         * Topic to listener lists. A list is never removed, even once it is empty, so a topic that
         * was unsubscribed keeps its empty list.
         */
        final Map<String, List<PubSubMessageListener>> pubSubMessageListenersMap = new ConcurrentHashMap<>();

        PubSub(Meeting meeting) {
            // Messages on topics reach this separate listener, not RoomListener, so subscribers
            // are served even if the meeting events are not.
            Singleton.addRoomEventListener(new PubSubListener(this, meeting));
        }

        public void publish(String topic, String message, PubSubPublishOptions options) {
            // Nothing is recorded locally; a message reaches local subscribers only through
            // onPubSubMessage, like any other.
            roomClient.pubsubPublish(topic, message, options);
        }

        public void subscribe(String topic, PubSubMessageListener listener) {
            // computeIfAbsent creates the list for a new topic atomically, so two first
            // subscribers share one list. Subscribing the same listener twice adds it twice, and
            // it is then called twice for each message.
            pubSubMessageListenersMap.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(listener);
        }

        public void unsubscribe(String topic, PubSubMessageListener listener) {
            // An unknown topic is a no-op. List.remove drops only the first occurrence, so a
            // listener subscribed twice needs two calls.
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
        // The live map itself, not a copy: its content changes as peers join and leave, including
        // while the caller iterates it.
        return participants;
    }

    public void addEventListener(MeetingEventListener listener) {
        // Duplicates are kept, so a listener added twice receives every event twice.
        eventListeners.add(listener);
    }

    public void removeEventListener(MeetingEventListener listener) {
        eventListeners.remove(listener);
    }

    public void removeAllListeners() {
        // Clears only the meeting event listeners; PubSub topic subscriptions stay.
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
        // App-initiated toggles pass a null span, while the request answers below pass the span of
        // the request they answer.
        roomClient.disableMic(null);
    }

    public void unmuteMic(CustomStreamTrack track) {
        // The app's own track is passed on; a request answer passes null for the track instead.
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
        // The device set comes from the room client's audio manager, the same one that changeMic
        // and setAudioDeviceChangeListener use.
        return roomClient.getAudioManager().getAudioDevices();
    }

    public void changeMic(AppRTCAudioManager.AudioDevice device) {
        roomClient.getAudioManager().selectAudioDevice(device);
    }

    public void setAudioDeviceChangeListener(AppRTCAudioManager.AudioManagerEvents listener) {
        roomClient.getAudioManager().setAudioManagerEvents(listener);
    }

    /**
     * Every callback follows one order: state is changed at once on the calling thread, and
     * listeners learn of it later in a task on the main handler.
     */
    static class RoomListener extends RoomEventListener {
        final Meeting meeting;

        public RoomListener(Meeting meeting) {
            this.meeting = meeting;
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onConsumerAdd(String peerId, String consumerId, Consumer consumer) {
            // A consumer for a peer not in participants is dropped without an event. For example,
            // a "share" consumer of peer "p1" makes "p1" the presenter and posts
            // onPresenterChanged("p1"); other kinds are only stored.
            Participant participant = this.meeting.participants.get(peerId);
            if (participant != null) {
                Stream stream = new Stream(consumer);
                participant.addStream(stream);
                if (stream.getKind().equals("share")) {
                    this.meeting.activePresenterId = participant.getId();
                    Singleton.getMainHandler().post(() -> {
                        Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                        while (it.hasNext()) {
                            it.next().onPresenterChanged(meeting.activePresenterId);
                        }
                    });
                }
            }
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onConsumerRemove(String peerId, String consumerId) {
            Participant participant = this.meeting.participants.get(peerId);
            // Only the removal of a "share" stream clears the presenter. Other kinds, and a consumer
            // that the peer does not hold, leave it as it is.
            Stream removed = participant == null ? null : participant.deleteStream(consumerId);
            // deleteStream returning null, for an unknown consumer id, means no change and no
            // event.
            if (removed != null && removed.getKind().equals("share")) {
                this.meeting.activePresenterId = null;
                Singleton.getMainHandler().post(() -> {
                    Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onPresenterChanged(meeting.activePresenterId);
                    }
                });
            }
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onEntryRequested(String peerId, String name) {
            // This and each pass-through handler down to onSpeakerChanged and the transcription
            // ones post one task that hands the arguments unchanged to every listener, and they
            // touch no meeting state.
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onEntryRequested(peerId, name);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onEntryResponded(String peerId, String decision) {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onEntryResponded(peerId, decision);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onError(JSONObject error) {
            // The error object is not inspected here; every listener gets the same instance.
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onError(error);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onExternalCallStarted() {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onExternalCallStarted();
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onHlsStarted() {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onHlsStarted();
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onHlsStateChanged(JSONObject data) {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onHlsStateChanged(data);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onHlsStopped() {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onHlsStopped();
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onLivestreamStarted() {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onLivestreamStarted();
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onLivestreamStateChanged(String data) {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onLivestreamStateChanged(data);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onLivestreamStopped() {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onLivestreamStopped();
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onMeetingJoined() {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onMeetingJoined();
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onMeetingLeft() {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onMeetingLeft();
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onMeetingStateChanged(String data) {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onMeetingStateChanged(data);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onMicRequested(String peerId, Span span) {
            // Each listener gets its own MicRequestAnswer, all sharing one span. Every listener that
            // accepts triggers its own enableMic call.
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    // The span passed in is shared by all answers and is not ended here; the
                    // answer that a listener calls records the outcome.
                    it.next().onMicRequested(peerId, new MicRequestAnswer(this, span));
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onPeerAdd(String peerId, JSONObject data, Span span) {
            // A fresh Participant is built from the event data. put replaces any entry with the
            // same peer id, without a leave event for the old one.
            final Participant participant = new Participant(data);
            this.meeting.participants.put(peerId, participant);
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onParticipantJoined(participant);
                }
            });
            try {
                // The span is completed as OK right after the join event is posted, before any
                // listener has run. A failure of telemetry, even a NullPointerException, is only
                // logged, so the join is unaffected.
                VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Emitted `PARTICIPANT_JOINED` Event", null, span, SpanEventAttributes.OK, "SUCCESS");
            } catch (Exception e) {
                AppLogger.getLogger("VideoSDK").log(e.getMessage());
            }
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onPeerModeChanged(JSONObject data) {
            try {
                // The local peer is matched first and updated on localParticipant. Any other id is
                // looked up in participants. A missing "peerId" or "mode" key throws JSONException,
                // and then no event fires; neither does it for an id that is not in participants.
                if (data.getString("peerId").equals(this.meeting.localParticipant.getId())) {
                    // The local peer's mode is set on localParticipant, because participants never
                    // holds it.
                    this.meeting.localParticipant.setMode(data.getString("mode"));
                } else {
                    Participant participant = this.meeting.participants.get(data.getString("peerId"));
                    if (participant == null) {
                        return;
                    }
                    participant.setMode(data.getString("mode"));
                }
                // Listeners receive the raw event JSON, not the Participant that changed.
                Singleton.getMainHandler().post(() -> {
                    Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onParticipantModeChanged(data);
                    }
                });
            } catch (JSONException e) {
                // A malformed event is logged through VideoSDKLogs and the stack trace is printed;
                // nothing is rethrown to the room client.
                VideoSDKLogs.createLog("Error in onPeerModeChanged() \n " + e.getMessage(), "ERROR");
                e.printStackTrace();
            }
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onPeerRemove(String peerId, Span span) {
            // A peer that is not known leaves no trace: no event, no telemetry and no presenter
            // change.
            final Participant participant = this.meeting.participants.get(peerId);
            if (participant != null) {
                // The entry is removed before listeners run, so inside onParticipantLeft the
                // participant is already gone from getParticipants.
                this.meeting.participants.remove(peerId);
                Singleton.getMainHandler().post(() -> {
                    Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onParticipantLeft(participant);
                    }
                });
                try {
                    // As on join, the span is marked OK once the leave event is posted, and a
                    // telemetry failure is only logged.
                    VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Emitted `PARTICIPANT_LEFT` Event", null, span, SpanEventAttributes.OK, "SUCCESS");
                } catch (Exception e) {
                    AppLogger.getLogger("VideoSDK").log(e.getMessage());
                }
                // If the leaving peer was presenting, the presenter is cleared. onParticipantLeft
                // is posted first, then onPresenterChanged(null), so listeners see them in that
                // order. The peer's streams are not deleted here.
                if (participant.getId().equals(this.meeting.activePresenterId)) {
                    this.meeting.activePresenterId = null;
                    Singleton.getMainHandler().post(() -> {
                        Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                        while (it.hasNext()) {
                            it.next().onPresenterChanged(meeting.activePresenterId);
                        }
                    });
                }
            }
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onPinStateChanged(JSONObject data) {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onPinStateChanged(data);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onProducerAdd(Producer producer) {
            // Every local producer becomes a stream of localParticipant, whatever its kind. Only
            // "share" moves the presenter, to the local id.
            Stream stream = new Stream(producer);
            this.meeting.localParticipant.addStream(stream);
            if (stream.getKind().equals("share")) {
                this.meeting.activePresenterId = this.meeting.localParticipant.getId();
                Singleton.getMainHandler().post(() -> {
                    Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onPresenterChanged(meeting.activePresenterId);
                    }
                });
            }
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onProducerRemove(String producerId) {
            // Null means the producer id was not held, and then nothing changes. Removing any
            // local non-share stream also fires no event.
            Stream stream = this.meeting.localParticipant.deleteStream(producerId);
            if (stream != null && stream.getKind().equals("share")) {
                this.meeting.activePresenterId = null;
                Singleton.getMainHandler().post(() -> {
                    Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onPresenterChanged(meeting.activePresenterId);
                    }
                });
            }
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onRecordingStarted() {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onRecordingStarted();
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onRecordingStateChanged(String data) {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onRecordingStateChanged(data);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onRecordingStopped() {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onRecordingStopped();
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onSpeakerChanged(String data) {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onSpeakerChanged(data);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onTranscriptionStateChanged(JSONObject data) {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onTranscriptionStateChanged(data);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onTranscriptionText(TranscriptionText data) {
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onTranscriptionText(data);
                }
            });
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onWebcamRequested(String peerId, Span span) {
            // Each listener gets its own WebcamRequestAnswer, all sharing one span. Every listener that
            // accepts triggers its own enableCam call.
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onWebcamRequested(peerId, new WebcamRequestAnswer(this, span));
                }
            });
        }
    }

    /**
     * Answers one mic request; the app calls accept or reject on it, on whatever thread it
     * chooses.
     */
    static class MicRequestAnswer implements MicRequestListener {
        final RoomListener outer;
        final Span parentSpan;

        public MicRequestAnswer(RoomListener roomListener, Span span) {
            this.outer = roomListener;
            this.parentSpan = span;
        }

        @Override // live.videosdk.rtc.android.listeners.MicRequestListener
        public void accept() {
            try {
                // The trace is recorded before the mic is enabled. Its failure is caught and
                // logged, so enableMic still runs.
                VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Accept Request of EnableMic", null, this.parentSpan, SpanEventAttributes.OK, "SUCCESS");
            } catch (Exception e) {
                AppLogger.getLogger("VideoSDK").log(e.getMessage());
            }
            // The mic is enabled through Singleton.roomClient, not through the Meeting's own
            // roomClient, with a null track and the request's span as parent.
            Singleton.roomClient.enableMic(null, this.parentSpan);
        }

        @Override // live.videosdk.rtc.android.listeners.MicRequestListener
        public void reject() {
            try {
                // Reject only records the outcome on the request's span; no device or signalling
                // call is made.
                VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Reject Request of EnableMic", null, this.parentSpan, SpanEventAttributes.OK, "SUCCESS");
            } catch (Exception e) {
                AppLogger.getLogger("VideoSDK").log(e.getMessage());
            }
        }
    }

    /**
     * The webcam counterpart of MicRequestAnswer, with the same order: trace first, then enable on
     * accept.
     */
    static class WebcamRequestAnswer implements WebcamRequestListener {
        final RoomListener outer;
        final Span parentSpan;

        public WebcamRequestAnswer(RoomListener roomListener, Span span) {
            this.outer = roomListener;
            this.parentSpan = span;
        }

        @Override // live.videosdk.rtc.android.listeners.WebcamRequestListener
        public void accept() {
            try {
                VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Accept Request of EnableWebCam", null, this.parentSpan, SpanEventAttributes.OK, "SUCCESS");
            } catch (Exception e) {
                AppLogger.getLogger("VideoSDK").log(e.getMessage());
            }
            // Like the mic case, this uses Singleton.roomClient with a null track and the
            // request's span.
            Singleton.roomClient.enableCam(null, this.parentSpan);
        }

        @Override // live.videosdk.rtc.android.listeners.WebcamRequestListener
        public void reject() {
            try {
                // Reject leaves the webcam untouched and only records the answer.
                VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Reject Request of EnableWebCam", null, this.parentSpan, SpanEventAttributes.OK, "SUCCESS");
            } catch (Exception e) {
                AppLogger.getLogger("VideoSDK").log(e.getMessage());
            }
        }
    }

    /**
     * Holds both PubSub and Meeting, but dispatch reads only the topic map of PubSub.
     */
    static class PubSubListener extends RoomEventListener {
        final Meeting meeting;
        final Meeting.PubSub pubSub;

        public PubSubListener(Meeting.PubSub pubSub, Meeting meeting) {
            this.pubSub = pubSub;
            this.meeting = meeting;
        }

        @Override // live.videosdk.rtc.android.lib.RoomEventListener
        public void onPubSubMessage(PubSubMessage pubSubMessage) {
            Singleton.getMainHandler().post(() -> {
                // The lookup runs inside the posted task. A subscription made after the message
                // arrives, but before the task runs, still receives it. A topic with no list drops
                // the message silently, and iteration uses a snapshot of the copy-on-write list.
                List<PubSubMessageListener> list = pubSub.pubSubMessageListenersMap.get(pubSubMessage.getTopic());
                if (list != null) {
                    for (PubSubMessageListener pubSubMessageListener : list) {
                        pubSubMessageListener.onMessageReceived(pubSubMessage);
                    }
                }
            });
        }
    }
}
