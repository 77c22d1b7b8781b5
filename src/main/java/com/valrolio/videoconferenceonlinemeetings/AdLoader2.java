package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Interstitial settings from remote config: how many may show, the gap between two, the
 * count-down before one, and whether the first one may show at once. init starts Mobile Ads for
 * them once per launch (AdsConfig.isAdEnabledR).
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
}
