package live.videosdk.rtc.android;

import com.valrolio.videoconferenceonlinemeetings.Span;
import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.SpanEventAttributes;
import com.valrolio.videoconferenceonlinemeetings.LifecycleHolder;

import io.github.garvitia.mediasoup.Consumer;
import io.github.garvitia.mediasoup.Producer;

import java.util.Iterator;

import live.videosdk.rtc.android.lib.RoomEventListener;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKTelemetry;
import live.videosdk.rtc.android.lib.transcription.TranscriptionText;
import live.videosdk.rtc.android.listeners.MeetingEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns room callbacks into MeetingEventListener calls. Participant and presenter state changes on
 * the calling thread. Listener calls are posted to the main handler and run later, in posting
 * order.
 */
class Meeting$1 extends RoomEventListener {
    final Meeting meeting;

    public Meeting$1(Meeting meeting) {
        this.meeting = meeting;
    }

    @Override // live.videosdk.rtc.android.lib.RoomEventListener
    public void onConsumerAdd(String peerId, String consumerId, Consumer consumer) {
        // A consumer for a peer that is not in participants is dropped: no stream is stored and no
        // event fires.
        Participant participant = (Participant) this.meeting.participants.get(peerId);
        Participant participant2 = participant;
        if (participant != null) {
            Stream stream = new Stream(consumer);
            participant2.addStream(stream);
            // A "share" stream makes this peer the active presenter and replaces any earlier one.
            if (stream.getKind().equals("share")) {
                this.meeting.activePresenterId = participant2.getId();
                // The task reads activePresenterId when it runs, not when it is posted. If the
                // presenter changes in between, listeners see the newer value.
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
        Participant participant = (Participant) this.meeting.participants.get(peerId);
        Participant participant2 = participant;
        // Only the removal of a "share" stream clears the presenter. Other kinds, and a consumer
        // that the peer does not hold, leave it as it is.
        Stream removed = participant == null ? null : participant2.deleteStream(consumerId);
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

    /**
     * Pass-through events like this one are posted so that listeners run on the main handler's
     * thread, not on the caller's.
     */
    @Override // live.videosdk.rtc.android.lib.RoomEventListener
    public void onEntryRequested(String peerId, String name) {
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
        Span parentSpan = span;
        // Each listener gets its own Meeting$1$1, all sharing one span. Every listener that
        // accepts triggers its own enableMic call.
        Singleton.getMainHandler().post(() -> {
            Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
            while (it.hasNext()) {
                it.next().onMicRequested(peerId, new Meeting$1$1(this, parentSpan));
            }
        });
    }

    @Override // live.videosdk.rtc.android.lib.RoomEventListener
    public void onPeerAdd(String peerId, JSONObject data, Span span) {
        Span parentSpan = span;
        final Participant participant = new Participant(data);
        // The participant is stored before the join event is posted, so listeners can already find
        // it in participants. An existing entry with the same peerId is replaced.
        this.meeting.participants.put(peerId, participant);
        Singleton.getMainHandler().post(() -> {
            Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
            while (it.hasNext()) {
                it.next().onParticipantJoined(participant);
            }
        });
        // This trace marks the event as posted, not as handled; listeners may not have run yet.
        try {
            VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Emitted `PARTICIPANT_JOINED` Event", null, parentSpan, SpanEventAttributes.OK, "SUCCESS");
        } catch (Exception e) {
            LifecycleHolder logger = AppLogger.getLogger("VideoSDK");
            logger.log(new Object[]{e.getMessage()});
        }
    }

    @Override // live.videosdk.rtc.android.lib.RoomEventListener
    public void onPeerModeChanged(JSONObject data) {
        final JSONObject peerModeEventData = data;
        try {
            // The local peer is matched first and updated on localParticipant. Any other id is
            // looked up in participants. A missing "peerId" or "mode" key throws JSONException,
            // and then no event fires; neither does it for an id that is not in participants.
            if (peerModeEventData.getString("peerId").equals(this.meeting.localParticipant.getId())) {
                this.meeting.localParticipant.setMode(peerModeEventData.getString("mode"));
            } else {
                Participant participant = (Participant) this.meeting.participants.get(peerModeEventData.getString("peerId"));
                if (participant == null) {
                    return;
                }
                participant.setMode(peerModeEventData.getString("mode"));
            }
            // Posted only after the mode is updated, so listeners see the new mode.
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onParticipantModeChanged(peerModeEventData);
                }
            });
        } catch (JSONException e) {
            VideoSDKLogs.createLog("Error in onPeerModeChanged() \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
        }
    }

    @Override // live.videosdk.rtc.android.lib.RoomEventListener
    public void onPeerRemove(String peerId, Span span) {
        Span parentSpan = span;
        final Participant participant = (Participant) this.meeting.participants.get(peerId);
        // A remove for an unknown peer is ignored: no event and no trace.
        if (participant != null) {
            // The peer is removed before the left event is posted, so listeners will no longer
            // find it in participants.
            this.meeting.participants.remove(peerId);
            Singleton.getMainHandler().post(() -> {
                Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
                while (it.hasNext()) {
                    it.next().onParticipantLeft(participant);
                }
            });
            try {
                VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Emitted `PARTICIPANT_LEFT` Event", null, parentSpan, SpanEventAttributes.OK, "SUCCESS");
            } catch (Exception e) {
                LifecycleHolder logger = AppLogger.getLogger("VideoSDK");
                logger.log(new Object[]{e.getMessage()});
            }
            // If the leaving peer was presenting, the presenter is cleared. Its event is posted
            // after onParticipantLeft and so runs after it.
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
        Stream stream = new Stream(producer);
        this.meeting.localParticipant.addStream(stream);
        // A local "share" producer makes the local participant the active presenter.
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
        Stream stream = this.meeting.localParticipant.deleteStream(producerId);
        // deleteStream gives null for an unknown producerId, and that case is ignored here.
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
        Span parentSpan = span;
        // Each listener gets its own Meeting$1$2, all sharing one span. Every listener that
        // accepts triggers its own enableCam call.
        Singleton.getMainHandler().post(() -> {
            Iterator<MeetingEventListener> it = meeting.eventListeners.iterator();
            while (it.hasNext()) {
                it.next().onWebcamRequested(peerId, new Meeting$1$2(this, parentSpan));
            }
        });
    }
}
