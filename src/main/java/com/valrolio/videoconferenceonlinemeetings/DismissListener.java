package com.valrolio.videoconferenceonlinemeetings;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalSplashActivity;

/**
 * The splash's no-internet dialog. As its dismiss listener (1): a dismissal the splash did not
 * make itself (dialogDismissed unset) is the user closing it, and the splash, which cannot go on
 * offline, ends. As a button's listener: 0 opens the Wi-Fi settings, 1 the mobile-data settings,
 * 2 closes the dialog.
 */
public final class DismissListener implements DialogInterface.OnDismissListener, View.OnClickListener {
    public final Meet_CalSplashActivity activity;
    public final int mode;

    public DismissListener(Meet_CalSplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.dialogDismissed) {
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (mode == 1) {
            activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
        } else {
            activity.noInternetDialog.dismiss();
        }
    }
}
