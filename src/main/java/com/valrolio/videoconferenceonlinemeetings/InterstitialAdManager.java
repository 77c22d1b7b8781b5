package com.valrolio.videoconferenceonlinemeetings;

/**
 * The interstitial in hand and its state: how many have shown, whether one must be reloaded, and
 * the cool-down after a full-screen ad during which none shows.
 */
public final class InterstitialAdManager {
    public static Object interstitialAd;
    public static boolean reloadNeeded;
    public static boolean adShown;
    public static int showCount;
    public static boolean cooldownActive;
    public static long cooldownMillis;

    /** The shown ad covers the screen; the action waiting on it (a Runnable target) goes on. */
    public static void onAdShown(Object target) {
        if (target instanceof Runnable) ((Runnable) target).run();
    }
}
