package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CalLanguageSelectActivity;

/**
 * 2: the language screen's native ad failed to load: no load is in flight any more and the loading
 * shimmers hide.
 */
public final class AdLoadListener extends AdListener {
    public final int kind;

    public AdLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdsConfig.languageNativeLoading = false;
        if (Meet_CalLanguageSelectActivity.bigNativeShimmer != null) {
            Meet_CalLanguageSelectActivity.bigNativeShimmer.setVisibility(View.GONE);
        }
        if (Meet_CalLanguageSelectActivity.smallNativeShimmer != null) {
            Meet_CalLanguageSelectActivity.smallNativeShimmer.setVisibility(View.GONE);
        }
    }
}
