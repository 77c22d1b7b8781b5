/*
 * Apps extend it and override only the callbacks they want; some events carry a model object,
 * others raw JSONObject or String data.
 */
package live.videosdk.rtc.android.listeners;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.lib.transcription.TranscriptionText;

import org.json.JSONObject;

/**
 * Meeting events, delivered on the main thread. Every method does nothing unless overridden.
 */
public abstract class MeetingEventListener {
    public void onMeetingJoined() {
    }

    public void onMeetingLeft() {
    }

    /**
     * "CONNECTED", "DISCONNECTED" or "FAILED".
     */
    public void onMeetingStateChanged(String state) {
    }

    public void onParticipantJoined(Participant participant) {
    }

    public void onParticipantLeft(Participant participant) {
    }

    public void onParticipantModeChanged(JSONObject data) {
    }

    /**
     * The id of the participant sharing the screen, or null when nobody is.
     */
    public void onPresenterChanged(String participantId) {
    }

    public void onSpeakerChanged(String participantId) {
    }

    public void onEntryRequested(String participantId, String name) {
    }

    public void onEntryResponded(String participantId, String decision) {
    }

    /**
     * The app answers through listener.accept() or listener.reject().
     */
    public void onMicRequested(String participantId, MicRequestListener listener) {
    }

    /**
     * Same as onMicRequested, for the local webcam.
     */
    public void onWebcamRequested(String participantId, WebcamRequestListener listener) {
    }

    public void onPinStateChanged(JSONObject data) {
    }

    public void onExternalCallStarted() {
    }

    /**
     * The error's "code" and "message".
     */
    public void onError(JSONObject error) {
    }

    /**
     * Started and stopped callbacks pair with the state-changed callback of each of recording,
     * livestream and HLS.
     */
    public void onRecordingStarted() {
    }

    public void onRecordingStopped() {
    }

    /**
     * Recording and livestream states arrive as strings, while HLS state below arrives as a
     * JSONObject.
     */
    public void onRecordingStateChanged(String state) {
    }

    public void onLivestreamStarted() {
    }

    public void onLivestreamStopped() {
    }

    public void onLivestreamStateChanged(String state) {
    }

    public void onHlsStarted() {
    }

    public void onHlsStopped() {
    }

    public void onHlsStateChanged(JSONObject state) {
    }

    public void onTranscriptionStateChanged(JSONObject data) {
    }

    /**
     * Each transcript line arrives as a TranscriptionText holding participant id and name, text
     * and a timestamp.
     */
    public void onTranscriptionText(TranscriptionText text) {
    }
}
