package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;

/**
 * The exit sheet's native ad did not load: its place and the loading shimmer hide.
 */
public final class NativeAdListener extends AdListener {
    public final Meet_CalAllMain_Activity activity;

    public NativeAdListener(Meet_CalAllMain_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.exitAdLoader.setVisibility(View.GONE);
        activity.exitAdContainer.setVisibility(View.GONE);
    }
}
