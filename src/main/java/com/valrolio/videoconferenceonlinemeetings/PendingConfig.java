package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

/**
 * Mode 3: the group call's camera icon follows its webcam flag (Meet_CalGroupCallActivity).
 * Mode 5: counts the seconds the splash waits for remote config, while the wait lasts
 * (AppUpdateDialogHelper.enabled); the count names the analytics event of the answer.
 */
public final class PendingConfig implements Runnable {
    public final int mode;

    public PendingConfig(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 3) {
            Meet_CalGroupCallActivity.updateCameraIcon(null);
        }
        if (mode == 5 && AppUpdateDialogHelper.enabled) {
            AppUpdateDialogHelper.retryCount++;
            AppUpdateDialogHelper.mainHandler.postDelayed(this, 1000L);
        }
    }
}
