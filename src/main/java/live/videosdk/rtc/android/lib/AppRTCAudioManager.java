/*
 * Routes call audio by scanning the current output devices on every update and picking one route
 * by priority. start switches to communication mode and routes once, selectAudioDevice records a
 * user choice that wins whenever its device is present, and updateAudioDeviceState applies the
 * route and reports it. stop restores normal mode, turns the speaker off and drops the listener,
 * so the listener must be set again before a later start reports anything.
 */
package live.videosdk.rtc.android.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Chooses where call audio plays: the speaker, the earpiece, a wired headset or a Bluetooth
 * headset. A headset, when present, is chosen over the speaker and the earpiece.
 */
public class AppRTCAudioManager {

  public enum AudioDevice {
    SPEAKER_PHONE,
    WIRED_HEADSET,
    EARPIECE,
    BLUETOOTH,
    NONE
  }

  public interface AudioManagerEvents {
    void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
  }

  private final Context context;
  private final AudioManager audioManager;
  private AudioManagerEvents events;
  /**
   * Route applied by the last update, NONE before the first; the next update compares against it
   * to decide whether Bluetooth SCO must be stopped.
   */
  private AudioDevice selectedAudioDevice = AudioDevice.NONE;
  /**
   * Null until selectAudioDevice is called; the choice is not cleared when its device disappears,
   * so it takes over again once the device returns.
   */
  private AudioDevice userSelectedAudioDevice;

  public AppRTCAudioManager(Context context) {
    this.context = context;
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  /**
   * Takes the audio focus for a call and tells the listener, if one is set, where audio plays.
   */
  public void start() {
    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    updateAudioDeviceState();
  }

  public void stop() {
    audioManager.setMode(AudioManager.MODE_NORMAL);
    audioManager.setSpeakerphoneOn(false);
    events = null;
  }

  public void setAudioManagerEvents(AudioManagerEvents events) {
    this.events = events;
  }

  /**
   * Builds the set in insertion order: wired and Bluetooth outputs as found, then the earpiece,
   * then always the speaker. The earpiece is left out on devices without telephony and whenever a
   * wired headset is plugged in; e.g. a wired headset plus a Bluetooth SCO output gives
   * WIRED_HEADSET, BLUETOOTH and SPEAKER_PHONE.
   */
  public Set<AudioDevice> getAudioDevices() {
    Set<AudioDevice> devices = new LinkedHashSet<>();
    boolean headset = false;
    for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
      int type = info.getType();
      if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
        devices.add(AudioDevice.WIRED_HEADSET);
        headset = true;
      } else if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
        devices.add(AudioDevice.BLUETOOTH);
      }
    }
    if (!headset && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
      devices.add(AudioDevice.EARPIECE);
    }
    devices.add(AudioDevice.SPEAKER_PHONE);
    return devices;
  }

  /**
   * Plays on the given device while it is present; the choice is kept for later changes.
   */
  public void selectAudioDevice(AudioDevice device) {
    userSelectedAudioDevice = device;
    updateAudioDeviceState();
  }

  /**
   * Priority is the user's present choice, then Bluetooth, then a wired headset, then the speaker,
   * so the earpiece is used only when the user picked it.
   */
  public void updateAudioDeviceState() {
    Set<AudioDevice> devices = getAudioDevices();
    AudioDevice next;
    if (userSelectedAudioDevice != null && devices.contains(userSelectedAudioDevice)) {
      next = userSelectedAudioDevice;
    } else if (devices.contains(AudioDevice.BLUETOOTH)) {
      next = AudioDevice.BLUETOOTH;
    } else if (devices.contains(AudioDevice.WIRED_HEADSET)) {
      next = AudioDevice.WIRED_HEADSET;
    } else {
      next = AudioDevice.SPEAKER_PHONE;
    }
    audioManager.setSpeakerphoneOn(next == AudioDevice.SPEAKER_PHONE);
    // SCO is started whenever Bluetooth is chosen and stopped only when moving away from
    // Bluetooth, so switches between other routes leave it alone.
    if (next == AudioDevice.BLUETOOTH) {
      audioManager.startBluetoothSco();
    } else if (selectedAudioDevice == AudioDevice.BLUETOOTH) {
      audioManager.stopBluetoothSco();
    }
    selectedAudioDevice = next;
    if (events != null) {
      events.onAudioDeviceChanged(selectedAudioDevice, devices);
    }
  }
}
