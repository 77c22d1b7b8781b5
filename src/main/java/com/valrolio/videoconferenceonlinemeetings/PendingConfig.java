package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;

/**
 * Mode 5: counts the seconds the splash waits for remote config, while the wait lasts
 * (AppUpdateDialogHelper.enabled); the count names the analytics event of the answer. Modes 3 and
 * 4 show a call screen's state on its bar once a toggle has settled: 3 the group call's camera,
 * 4 the one-to-one call's mic.
 */
public final class PendingConfig implements Runnable {
    public final int mode;

    public PendingConfig(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 5 && AppUpdateDialogHelper.enabled) {
            AppUpdateDialogHelper.retryCount++;
            AppUpdateDialogHelper.mainHandler.postDelayed(this, 1000L);
        }
        if (mode == 3) {
            Meet_CalGroupCallActivity.updateCameraIcon(null);
        }
        if (mode == 4 && Meet_CalOneCallActivity.micButton != null) {
            Meet_CalOneCallActivity.micButton.setImageResource(Meet_CalOneCallActivity.micEnabled ? R.drawable.mlop_icmic_on_1 : R.drawable.mlop_ic_micoff_1);
        }
    }
}
