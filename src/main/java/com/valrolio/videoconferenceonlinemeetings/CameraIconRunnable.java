package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;

/**
 * Shows the one-to-one call's camera state on its camera button once the toggle has settled.
 */
public final class CameraIconRunnable implements Runnable {
    public final Boolean state;
    public final int mode;

    public CameraIconRunnable(Boolean state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (Meet_CalOneCallActivity.cameraOffButton != null) {
            Meet_CalOneCallActivity.cameraOffButton.setImageResource(state ? R.drawable.mlop_iccamera_on : R.drawable.mlop_iccamera_off);
        }
    }
}
