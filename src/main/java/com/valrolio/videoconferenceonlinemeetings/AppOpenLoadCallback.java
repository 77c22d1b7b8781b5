package com.valrolio.videoconferenceonlinemeetings;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalAppOpenAds;

import java.util.Date;

/**
 * The resume app-open ad's load: a loaded ad is kept with its load time for the next return to the
 * app; on no fill there is none and the app goes on.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Meet_CalAppOpenAds owner;

    public AppOpenLoadCallback(Meet_CalAppOpenAds owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Meet_CalAppOpenAds.appOpenAd = ad;
        owner.loadTime = new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Meet_CalAppOpenAds.appOpenAd = null;
    }
}
