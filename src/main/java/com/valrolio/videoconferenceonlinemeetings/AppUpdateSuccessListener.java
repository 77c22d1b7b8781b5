package com.valrolio.videoconferenceonlinemeetings;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;

/**
 * 9: the store's answer to the main screen's update check. When an update is available, a
 * flexible update starts (its result under the screen's permissionRequestCode); the download's
 * progress reaches AppUpdateStateListener.
 */
public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final Meet_CalAllMain_Activity activity;
    public final int kind;

    public AppUpdateSuccessListener(Meet_CalAllMain_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, activity.permissionRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
