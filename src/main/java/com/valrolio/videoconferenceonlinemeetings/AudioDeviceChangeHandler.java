/*
 * Called by the audio manager on each route change; it stores the chosen device's text form on the
 * one-to-one call screen.
 */
package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;

import java.util.Set;

import live.videosdk.rtc.android.lib.AppRTCAudioManager;

/**
 * Keeps the one-to-one call's selected audio device, which the device dialog marks.
 */
public final class AudioDeviceChangeHandler implements AppRTCAudioManager.AudioManagerEvents {
    public final Meet_CalOneCallActivity activity;

    public AudioDeviceChangeHandler(Meet_CalOneCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioDeviceChanged(AppRTCAudioManager.AudioDevice selectedAudioDevice, Set<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
        // The set of available devices is not kept, so only the latest choice survives each
        // change.
        activity.selectedAudioDevice = selectedAudioDevice.toString();
    }
}
