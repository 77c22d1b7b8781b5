package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads start-up from the splash. Nothing waits on it: the splash's ads load on their own
 * requests.
 */
public final class InitListener implements OnInitializationCompleteListener {
    public final Activity activity;

    public InitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
