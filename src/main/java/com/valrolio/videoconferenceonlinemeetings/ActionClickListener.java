package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

/**
 * 2: the group call's switch-camera button turns the webcam to the other camera.
 * 3: the update dialog's button opens the app's store page (AdsConfig.storeUrl + package name).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 2) {
            Meet_CalGroupCallActivity.meeting.changeWebcam();
        } else if (action == 3) {
            Activity activity = AppUpdateDialogHelper.currentActivity;
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsConfig.storeUrl + activity.getPackageName())));
        }
    }
}
