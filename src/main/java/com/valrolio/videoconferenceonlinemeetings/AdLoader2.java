package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Interstitial settings from remote config: how many may show, the gap between two, the
 * count-down before one, and whether the first one may show at once. init starts Mobile Ads for
 * them once per launch (AdsConfig.isAdEnabledR). The screens ask for an interstitial before they
 * need it (loadAds, load) and show the one in hand when the user leaves (showAd); the ads stand-in
 * never fills, so none is in hand and the screen goes on.
 */
public final class AdLoader2 {
    public static int maxInterAds;
    public static int gapBetweenInters;
    public static int countDownTimer;
    public static boolean firstTimeFlag;

    public static void init(Activity activity) {
        AdsConfig.isAdEnabledR = true;
        MobileAds.initialize(activity);
    }

    public static void loadAds(Activity activity) {
        InterstitialAdManager.reloadNeeded = InterstitialAdManager.interstitialAd == null;
    }

    public static void load(Activity activity) {
        loadAds(activity);
    }

    public static void showAd(Activity activity) {
        if (InterstitialAdManager.interstitialAd == null || InterstitialAdManager.cooldownActive) return;
        InterstitialAdManager.showCount++;
        InterstitialAdManager.onAdShown(activity);
    }
}
