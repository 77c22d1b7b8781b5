/*
 * Defines the meeting-event callbacks as an abstract class in which every method has an empty
 * body, so a subclass overrides only the events it needs and gets no-ops for the rest. Instances
 * are read from Singleton.getListeners(), and each one receives the same call in turn.
 */
package live.videosdk.rtc.android.lib;

import com.valrolio.videoconferenceonlinemeetings.Span;

import io.github.garvitia.mediasoup.Consumer;
import io.github.garvitia.mediasoup.Producer;

import live.videosdk.rtc.android.lib.transcription.TranscriptionText;

import org.json.JSONObject;

public abstract class RoomEventListener {
   public void onConsumerAdd(String peerId, String consumerId, Consumer consumer) {
   }

   public void onConsumerRemove(String peerId, String consumerId) {
   }

   public void onEntryRequested(String peerId, String name) {
   }

   public void onEntryResponded(String peerId, String decision) {
   }

   public void onError(JSONObject error) {
   }

   public void onExternalCallStarted() {
   }

   public void onHlsStarted() {
   }

   public void onHlsStateChanged(JSONObject state) {
   }

   public void onHlsStopped() {
   }

   public void onLivestreamStarted() {
   }

   public void onLivestreamStateChanged(String state) {
   }

   public void onLivestreamStopped() {
   }

   public void onMeetingJoined() {
   }

   public void onMeetingLeft() {
   }

   /**
    * Receives a plain state string, such as CONNECTED when signaling opens, DISCONNECTED when the
    * socket drops and FAILED when the connection fails.
    */
   public void onMeetingStateChanged(String state) {
   }

   public void onMicRequested(String participantId, Span span) {
   }

   public void onPeerAdd(String peerId, JSONObject peer, Span span) {
   }

   public void onPeerModeChanged(JSONObject data) {
   }

   public void onPeerRemove(String peerId, Span span) {
   }

   public void onPinStateChanged(JSONObject data) {
   }

   public void onProducerAdd(Producer producer) {
   }

   /**
    * Gets only the id, because on the failure path the producer has already been closed when this
    * is called.
    */
   public void onProducerRemove(String producerId) {
   }

   public void onPubSubMessage(PubSubMessage message) {
   }

   public void onRecordingStarted() {
   }

   public void onRecordingStateChanged(String state) {
   }

   public void onRecordingStopped() {
   }

   public void onSpeakerChanged(String peerId) {
   }

   public void onTranscriptionStateChanged(JSONObject data) {
   }

   public void onTranscriptionText(TranscriptionText text) {
   }

   public void onWebcamRequested(String participantId, Span span) {
   }
}
