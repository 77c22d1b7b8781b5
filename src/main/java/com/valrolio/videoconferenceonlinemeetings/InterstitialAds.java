package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial settings from remote config: how many may show, the gap between two, the
 * count-down before one, and whether the first one may show at once. init starts Mobile Ads for
 * them once per launch (AdsConfig.interstitialsInitialized); load (loadAds) requests the interstitial for the
 * screens that follow, unless one is in hand; showAd shows the one in hand when the user leaves.
 * The ads stand-in never fills, so none is in hand and the screen goes on.
 */
public final class InterstitialAds {
    public static int maxInterAds;
    public static int gapBetweenInters;
    public static int countDownTimer;
    public static boolean firstTimeFlag;

    public static void init(Activity activity) {
        AdsConfig.interstitialsInitialized = true;
        MobileAds.initialize(activity);
    }

    public static void load(Activity activity) {
        if (InterstitialAdManager.interstitialAd != null || !AdsConfig.isNetworkConnected(activity)) return;
        InterstitialAd.load(activity, AdsConfig.interstitialAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                InterstitialAdManager.interstitialAd = ad;
                InterstitialAdManager.reloadNeeded = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                InterstitialAdManager.reloadNeeded = true;
            }
        });
    }

    public static void loadAds(Activity activity) {
        load(activity);
    }

    public static void showAd(Activity activity) {
        if (InterstitialAdManager.interstitialAd == null || InterstitialAdManager.cooldownActive) return;
        InterstitialAdManager.showCount++;
        InterstitialAdManager.onAdShown(activity);
    }
}
