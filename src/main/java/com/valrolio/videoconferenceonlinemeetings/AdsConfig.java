/*
 * Holds the app's ad settings as public static fields that any class can read and overwrite. These
 * are a unit id per placement, yes/no display flags stored as strings, cached native ads with
 * readiness booleans, and progress flags that start false. isNetworkConnected tells whether a
 * network is usable, and an instance wraps a SharedPreferences file for boolean lookups. The
 * Context constructor binds that file and empties it the first time its no-backup marker file is
 * created. getBooleanPref then reads from whichever file is bound, falling back to the default
 * preferences.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.io.IOException;

public final class AdsConfig {

    /**
     * Each ad placement has its own unit id; these are mutable statics, so a value assigned at
     * runtime is seen by every later reader.
     */
    public static String appOpenAdUnitId = "YOUR_AD_UNIT_ID";
    public static String splashAppOpenAdUnitId = "YOUR_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_AD_UNIT_ID";
    public static String splashBannerAdUnitId = "YOUR_AD_UNIT_ID";
    public static String mainBannerAdUnitId = "YOUR_AD_UNIT_ID";
    public static String createBannerAdUnitId = "YOUR_AD_UNIT_ID";
    public static String joinBannerAdUnitId = "YOUR_AD_UNIT_ID";
    public static String exitNativeAdUnitId= "YOUR_AD_UNIT_ID";
    public static String languageSmallNativeAdUnitId= "YOUR_AD_UNIT_ID";
    public static String languageBigNativeAdUnitId= "YOUR_AD_UNIT_ID";
    public static String firstPageNativeAdUnitId= "YOUR_AD_UNIT_ID";
    public static String thirdPageNativeAdUnitId= "YOUR_AD_UNIT_ID";
    public static String fourthPageNativeAdUnitId= "YOUR_AD_UNIT_ID";

    /**
     * Display switches are held as the strings "yes" or "no" rather than booleans, and all of
     * these start as "yes".
     */
    public static String showThirdPageNativeFlag = "yes";
    public static String showFourthPageNativeFlag = "yes";
    public static String showFirstPageNativeFlag = "yes";
    public static String showSplashBannerFlag = "yes";
    public static String showMainBannerFlag = "yes";
    public static String showJoinBannerFlag = "yes";
    public static String showCreateBannerFlag= "yes";
    public static String showExitNativeFlag= "yes";
    public static String showLanguageNativeFlag= "yes";
    public static String showLanguageBigNativeFlag= "yes";

    public static String apiToken = "YOUR_VIDEOSDK_AUTH_TOKEN";

    /**
     * Nothing in this class assigns it, so it stays null until other code sets it.
     */
    public static AdsConfig instance;

    /**
     * Loaded native ads are cached statically so they outlive any single screen; each ad is null
     * and each flag false until set.
     */
    public static NativeAd firstPageNativeAd;
    public static boolean isFirstPageAdReady;

    public static NativeAd thirdPageNativeAd;
    public static boolean isThirdPageAdReady;

    public static NativeAd languageNativeAd;
    public static boolean isFourthPageAdReady;

    public static NativeAd fourthPageNativeAd;

    public static String onlineSplashAppOpenFlag = "no";
    public static String splashAppOpenShowFlag = "yes";
    public static String splashCloseTimer = "no";
    public static String updateNowFlag = "no";
    public static String adFlag = "yes";

    public static String storeUrl = "https://play.google.com/store/apps/details?id=";
    public static String maxAdContentRating = "PG";

    public static boolean mainBannerRequested, splashAdShown, splashOpenAdsCreated, interstitialsInitialized;
    public static boolean createBannerRequested, joinBannerRequested, languageNativeLoading, languageNativeLoaded;

    public static boolean isAdReadyE;
    public static boolean isAdReadyF;
    public static boolean isAdReadyH;

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = null;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivity.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A network that is still connecting counts as available; a null context, a missing
        // connectivity service or no active network all give false, because any exception leaves
        // info null.
        return info != null && info.isConnectedOrConnecting();
    }

    public SharedPreferences prefs;

    public AdsConfig()
    {}

    public AdsConfig(Context context) {
        // Mode 0 opens the file private to this app, and keeping it in prefs makes getBooleanPref
        // read this file rather than the default one.
        SharedPreferences iidPrefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.prefs = iidPrefs;
        File targetDir = ContextCompat.getNoBackupFilesDir(context);
        File noBackupFlag = new File(targetDir, "com.google.android.gms.appid-no-backup");
        // An existing marker means the check already ran, so the clearing happens at most once
        // while the marker file exists.
        if (!noBackupFlag.exists()) {
            try {
                // a newly created marker means the app state was restored, so stale preferences are cleared
                if (noBackupFlag.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = iidPrefs.getAll().isEmpty();
                    }
                    if (!empty) {
                        synchronized (this) {
                            // commit writes synchronously, so the file is already empty when the
                            // constructor returns.
                            iidPrefs.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // A failed marker creation leaves the preferences untouched.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    e.getMessage();
                }
            }
        }
    }

    public boolean getBooleanPref(Context context, String key) {
        // prefs is null only after the no-argument constructor; the default preferences are then
        // cached for later calls.
        if (this.prefs == null)
            this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A key that is not present reads as false.
        return this.prefs.getBoolean(key, false);
    }
}
