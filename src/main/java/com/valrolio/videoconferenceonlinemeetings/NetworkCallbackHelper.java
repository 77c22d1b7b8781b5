package com.valrolio.videoconferenceonlinemeetings;

import android.net.ConnectivityManager;
import android.net.Network;

import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalSplashActivity;

/**
 * The splash's request for an internet network (mode 0). When one becomes available while the
 * splash is held offline, the no-internet dialog closes and the splash goes on, on the UI thread.
 */
public class NetworkCallbackHelper extends ConnectivityManager.NetworkCallback {
    public final Meet_CalSplashActivity activity;
    public final int mode;

    public NetworkCallbackHelper(Meet_CalSplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAvailable(Network network) {
        activity.runOnUiThread(() -> {
            if (Meet_CalSplashActivity.noInternetShown && !activity.isFinishing()) {
                Meet_CalSplashActivity.noInternetShown = false;
                activity.dismissNoInternetDialog();
                activity.loadRemoteConfigAndDelay(activity.timeoutMillis);
            }
        });
    }
}
