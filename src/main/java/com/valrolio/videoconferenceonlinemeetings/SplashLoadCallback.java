package com.valrolio.videoconferenceonlinemeetings;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalSplashOpenAds;

import java.util.Date;

/**
 * The splash app-open ad's load: a loaded ad is kept with its load time. Either way the load is
 * over; on no fill the splash goes on without an ad.
 */
public final class SplashLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Meet_CalSplashOpenAds.appOpenAd = ad;
        Meet_CalSplashOpenAds.loadTime = new Date().getTime();
        Meet_CalSplashOpenAds.isLoading = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Meet_CalSplashOpenAds.appOpenAd = null;
        Meet_CalSplashOpenAds.isLoading = false;
    }
}
