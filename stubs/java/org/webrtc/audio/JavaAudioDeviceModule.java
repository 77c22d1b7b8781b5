// Stand-in for WebRTC's JavaAudioDeviceModule (no registry serves WebRTC for the JVM): keeps its error callbacks; no audio hardware.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    public final AudioRecordErrorCallback audioRecordErrorCallback;
    public final AudioTrackErrorCallback audioTrackErrorCallback;

    private JavaAudioDeviceModule(AudioRecordErrorCallback recordCallback, AudioTrackErrorCallback trackCallback) {
        this.audioRecordErrorCallback = recordCallback;
        this.audioTrackErrorCallback = trackCallback;
    }

    /** No audio hardware is held. */
    @Override
    public void release() {
    }

    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    public static class Builder {
        private AudioRecordErrorCallback recordCallback;
        private AudioTrackErrorCallback trackCallback;

        public Builder(Context context) {
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback callback) {
            this.recordCallback = callback;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback callback) {
            this.trackCallback = callback;
            return this;
        }

        /**
         * No recording or playback is set up, so neither error callback is ever called, while
         * WebRTC's module calls them when audio fails.
         */
        public AudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(recordCallback, trackCallback);
        }
    }
}
