/*
 * Routes each main-screen button by the action number fixed at construction. Create and join share
 * one chain: camera check first, then microphone, and only with both granted does the activity
 * open the next screen. Camera requests and the camera settings screen report back under code 102,
 * the microphone settings screen under 103.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CallSettingsActivity;

/**
 * The main screen's controls. 6 create and 7 join go through the camera, then the microphone
 * permission to their screen; 8 opens settings. Permission dialogs: 9 asks for the camera again,
 * 12 for the microphone; 10 and 0 open the app's system settings (camera, microphone), 11 and 1
 * close those dialogs. Exit sheet: 2 and 4 leave the app, 3 and 5 close the sheet.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Meet_CalAllMain_Activity activity;
    public final int action;

    public ActivityClickListener(Meet_CalAllMain_Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Meet_CalAllMain_Activity a = activity;
        switch (action) {
            case 6:
            case 7:
                // Set before the checks, since the click may end at any of the three branches;
                // action 6 stores true, action 7 false.
                a.isCreateMode = action == 6;
                if (ContextCompat.checkSelfPermission(a, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // A missing camera grant ends this click at the request, so the microphone is
                    // not checked in the same click.
                    ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.CAMERA}, 102);
                } else if (!a.hasAudioPermission()) {
                    a.requestAudioPermission();
                } else {
                    a.openNextScreen();
                }
                break;
            case 8:
                a.startActivity(new Intent(a, Meet_CallSettingsActivity.class));
                break;
            case 9:
                // The dialog lives in a static field of the activity; the request repeats the 102
                // request of cases 6 and 7.
                Meet_CalAllMain_Activity.cameraDialog.dismiss();
                ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.CAMERA}, 102);
                break;
            case 12:
                Meet_CalAllMain_Activity.microDialog.dismiss();
                a.requestAudioPermission();
                break;
            case 10:
            case 0:
                (action == 10 ? a.cameraSettingDialog : a.microSettingDialog).dismiss();
                a.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", a.getPackageName(), null)), action == 10 ? 102 : 103);
                break;
            case 11:
            case 1:
                (action == 11 ? a.cameraSettingDialog : a.microSettingDialog).dismiss();
                break;
            case 2:
            case 4:
                a.exitDialog.dismiss();
                a.finishAffinity();
                break;
            // Actions 3 and 5, and any unlisted number, only close the exit sheet without leaving
            // the app.
            default:
                a.exitDialog.dismiss();
        }
    }
}
