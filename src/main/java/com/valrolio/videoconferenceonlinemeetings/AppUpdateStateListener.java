/*
 * Watches the install state that the Play flexible update reports and, at DOWNLOADED, asks the
 * main screen's update manager to complete the update, which installs it.
 */
package com.valrolio.videoconferenceonlinemeetings;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;

/**
 * A flexible update's progress: once it is downloaded, it is installed.
 */
public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final Meet_CalAllMain_Activity activity;

    public AppUpdateStateListener(Meet_CalAllMain_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Other statuses, such as downloading or installing, are ignored, so completeUpdate is
        // requested only once the update is on the device.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
