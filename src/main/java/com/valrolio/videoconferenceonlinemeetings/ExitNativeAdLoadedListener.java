/*
 * Fills the main screen's exit ad slot when a native ad loads. It inflates the ad layout, binds
 * the headline, body and call-to-action text, swaps the view into the activity's container and
 * hides the loader.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;

/**
 * The exit sheet's native ad arrived: it is shown in the sheet and the loading shimmer hides.
 */
public final class ExitNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Meet_CalAllMain_Activity activity;

    public ExitNativeAdLoadedListener(Meet_CalAllMain_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The ad may arrive after the screen has closed; the views are left untouched then.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.iof_google_native, null);
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        // The asset views are registered on the ad view before setNativeAd below hands the ad to
        // it.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        adView.setNativeAd(ad);
        // Clearing first keeps a single ad in the container if this callback fires again.
        activity.exitAdContainer.removeAllViews();
        activity.exitAdContainer.addView(adView);
        activity.exitAdLoader.setVisibility(View.GONE);
    }
}
