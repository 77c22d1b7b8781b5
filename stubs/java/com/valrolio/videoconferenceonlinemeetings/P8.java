package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in for OneSignal's obfuscated permission helper: H tells whether to show the rationale.
 */
public abstract class P8 {
    public static boolean H(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
