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

/**
 * Central mutable settings for ads: unit ids, "yes"/"no" show flags, the VideoSDK token, and
 * loaded native ads with their ready flags. Everything is static, so all screens share one copy.
 */
public final class AdsConfig {

    public static String bannerAdUnitId = "YOUR_AD_UNIT_ID";
    public static String nativeAdUnitId = "YOUR_AD_UNIT_ID";
    public static String rewardedAdUnitId = "YOUR_AD_UNIT_ID";
    public static String appOpenAdUnitId = "YOUR_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_AD_UNIT_ID";
    public static String splashAdUnitId = "YOUR_AD_UNIT_ID";
    public static String exitAdUnitId = "YOUR_AD_UNIT_ID";
    public static String callAdUnitId= "YOUR_AD_UNIT_ID";
    public static String resultAdUnitId= "YOUR_AD_UNIT_ID";
    public static String resultAdUnitIdAlt= "YOUR_AD_UNIT_ID";
    public static String languageAdUnitId= "YOUR_AD_UNIT_ID";
    public static String onboardingAdUnitId= "YOUR_AD_UNIT_ID";
    public static String dialogAdUnitId= "YOUR_AD_UNIT_ID";

    public static String showBannerFlag = "yes";
    public static String showNativeFlag = "yes";
    public static String showInterstitialFlag = "yes";
    public static String showRewardedFlag = "yes";
    public static String showAppOpenFlag = "yes";
    public static String showExitFlag = "yes";
    public static String showResultFlag= "yes";
    public static String showCallFlag= "yes";
    public static String showSplashFlag= "yes";
    public static String showDialogFlag= "yes";

    public static String apiToken = "YOUR_VIDEOSDK_AUTH_TOKEN";

    public static AdsConfig instance;

    public static NativeAd nativeAdA;
    public static boolean isAdReadyA;

    public static NativeAd nativeAdB;
    public static boolean isAdReadyB;

    public static NativeAd nativeAdC;
    public static boolean isAdReadyC;

    public static NativeAd nativeAdD;

    public static String adFlagI = "no";
    public static String adFlagJ = "yes";
    public static String adFlagK = "no";
    public static String adFlagL = "no";
    public static String adFlag = "yes";

    public static String storeUrl = "https://play.google.com/store/apps/details?id=";
    public static String storeCode = "PG";

    public static boolean isAdEnabledO, isAdEnabledP, isAdEnabledQ, isAdEnabledR;
    public static boolean isAdEnabledS, isAdEnabledT, isAdEnabledU, isAdEnabledV;

    public static boolean isAdReadyE;
    public static boolean isAdReadyF;
    public static boolean isAdReadyH;

    /**
     * Returns false when there is no active network and when the service lookup throws. A network
     * that is still connecting counts as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = null;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivity.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info != null && info.isConnectedOrConnecting();
    }

    public SharedPreferences prefs;

    public AdsConfig()
    {}

    /**
     * Binds prefs to the "com.google.android.gms.appid" file. A marker file in the no-backup
     * directory decides whether that file gets cleared.
     */
    public AdsConfig(Context context) {
        SharedPreferences iidPrefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.prefs = iidPrefs;
        File targetDir = ContextCompat.getNoBackupFilesDir(context);
        File noBackupFlag = new File(targetDir, "com.google.android.gms.appid-no-backup");
        // Once the marker exists, later constructions skip the check, so the clear happens at most
        // once per marker.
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
                            iidPrefs.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // A failed marker creation leaves the preferences untouched. Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Falls back to the default shared preferences only when prefs is still null, which is the
     * case after the no-argument constructor. A missing key reads as false.
     */
    public boolean getBooleanPref(Context context, String key) {
        if (this.prefs == null)
            this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return this.prefs.getBoolean(key, false);
    }
}
