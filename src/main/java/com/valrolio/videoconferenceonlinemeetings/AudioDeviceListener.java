/*
 * Group-call counterpart of the one-to-one handler: each route change from the audio manager
 * overwrites selectedMic on the group call screen.
 */
package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

import java.util.Set;

import live.videosdk.rtc.android.lib.AppRTCAudioManager;

/**
 * Keeps the group call screen's selectedMic (the device's name) in step with the audio manager.
 */
public final class AudioDeviceListener implements AppRTCAudioManager.AudioManagerEvents {
    public final Meet_CalGroupCallActivity activity;

    public AudioDeviceListener(Meet_CalGroupCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioDeviceChanged(AppRTCAudioManager.AudioDevice selectedAudioDevice, Set<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
        // A null device clears selectedMic to null instead of calling toString on it, so readers
        // of selectedMic must accept null.
        activity.selectedMic = selectedAudioDevice == null ? null : selectedAudioDevice.toString();
    }
}
