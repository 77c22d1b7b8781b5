package com.valrolio.videoconferenceonlinemeetings;

/**
 * Interstitial settings from remote config: how many may show, the gap between two, the
 * count-down before one, and whether the first one may show at once.
 */
public final class AdLoader2 {
    public static int maxInterAds;
    public static int gapBetweenInters;
    public static int countDownTimer;
    public static boolean firstTimeFlag;
}
