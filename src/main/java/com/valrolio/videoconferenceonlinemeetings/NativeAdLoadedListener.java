/*
 * Takes the language screen's loaded native ad and stores it in AdsConfig with loading marked
 * done. It then shows the ad in the big slot when showLanguageBigNativeFlag is "yes", and in the
 * small slot otherwise.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CalLanguageSelectActivity;

/**
 * The language screen's native ad arrived: it is kept for reuse and shown in the big or small slot.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;

    public NativeAdLoadedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdsConfig.languageNativeAd = ad;
        // Both flags change together, so the state reads as loaded and no longer loading.
        AdsConfig.languageNativeLoaded = true;
        AdsConfig.languageNativeLoading = false;
        // Any other value, including a different letter case, picks the small slot.
        if (AdsConfig.showLanguageBigNativeFlag.equals("yes")) {
            Meet_CalLanguageSelectActivity.bigNativeLayout.setVisibility(View.VISIBLE);
            Meet_CalLanguageSelectActivity.populateNativeAd(activity, Meet_CalLanguageSelectActivity.bigNativeFrame);
        } else {
            Meet_CalLanguageSelectActivity.smallNativeLayout.setVisibility(View.VISIBLE);
            Meet_CalLanguageSelectActivity.populateNativeAd(activity, Meet_CalLanguageSelectActivity.smallNativeFrame);
        }
    }
}
