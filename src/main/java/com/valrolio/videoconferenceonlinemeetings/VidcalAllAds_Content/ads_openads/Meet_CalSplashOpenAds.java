/*
 * Runs the app-open ad for the splash flow and routes from the splash to the next screen. All ad
 * state is static so other code can reach it without an instance. The constructor records the
 * starting activity and this object, then registers for activity and process lifecycle events.
 * Activity callbacks keep currentActivity and isPaused current. On process ON_START, unless
 * Meet_CalSplashActivity.navigated is set, the splash unit is tried: a show needs network, no ad
 * already showing, and an ad loaded under four hours ago. Otherwise loadAd starts a request
 * guarded by isLoading. openNextScreen chooses the next activity from stored preferences and
 * finishes the caller.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valrolio.videoconferenceonlinemeetings.PendingConfig;
import com.valrolio.videoconferenceonlinemeetings.SplashLoadCallback;
import com.valrolio.videoconferenceonlinemeetings.AdShowCallback;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivityPreHelpStart.GetStartActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalSplashActivity;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CalLanguageSelectActivity;
import com.valrolio.videoconferenceonlinemeetings.AppPreferences;
import com.valrolio.videoconferenceonlinemeetings.NoopAdShowCallback;
import com.valrolio.videoconferenceonlinemeetings.FullScreenAdCallback;
import com.valrolio.videoconferenceonlinemeetings.AdsConfig;

import java.util.Date;

public class Meet_CalSplashOpenAds implements Application.ActivityLifecycleCallbacks,
LifecycleObserver {
    public static AppOpenAd appOpenAd = null;
    /**
     * Set in loadAd before the request goes out, so calls made while it is pending return early.
     */
    public static boolean isLoading = false;
    public static Activity currentActivity = null;
    public static boolean isAdDisabled = false;
    public static Meet_CalMyApplicatioviden application;
    /**
     * Epoch milliseconds of the last load. The initial 0 makes any held ad count as older than
     * four hours.
     */
    public static long loadTime = 0;
    public static boolean isAdShowing = false;
    public static boolean isPaused = false;
    /**
     * Reassigned on construction, on every activity creation and on every process start, so it
     * points at the latest instance.
     */
    public static Meet_CalSplashOpenAds instance;

    public PendingConfig timeoutRunnable;
    public Handler handler = null;

    public Meet_CalSplashOpenAds(Meet_CalMyApplicatioviden application, Activity activity) {
        currentActivity = activity;
        instance = this;
        Meet_CalSplashOpenAds.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Cancels the splash's pending timeout once its ad is on screen or done, so that only the ad's
     * own path routes on.
     */
    public static void cancelTimeout() {
        // Only a Meet_CalSplashActivity carries a timeout. For any other current activity this
        // does nothing.
        if (currentActivity instanceof Meet_CalSplashActivity) {
            Meet_CalSplashActivity splash = (Meet_CalSplashActivity) currentActivity;
            if (splash.handler != null && splash.timeoutRunnable != null) {
                splash.handler.removeCallbacks(splash.timeoutRunnable);
            }
        }
    }

    /**
     * Public entry that fills in the splash app-open unit id from AdsConfig.
     */
    public static void showAdIfAvailable(final Activity activity, AdShowCallback adShowCallback) {
        showAdIfAvailable(activity, AdsConfig.splashAppOpenAdUnitId, adShowCallback);

    }

    /**
     * Three destinations. If the boolean pref check_languagee is false, the language picker opens
     * with isfromsplash true. Otherwise the main screen opens when GetStart_Verify is true, and
     * GetStartActivity opens when it is not.
     */
    public static void openNextScreen(Activity activity) {
        if (!AdsConfig.instance.getBooleanPref(activity, "check_languagee")) {
            Intent languageSelect = new Intent(activity, Meet_CalLanguageSelectActivity.class).putExtra(
                    "isfromsplash", true);
            activity.startActivity(languageSelect);
        } else {
            AppPreferences appPreferences = AppPreferences.instance;
            // The shared preferences field is filled lazily on first use here with the default
            // shared preferences.
            if (appPreferences.preferences == null) {
                appPreferences.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            }
            if (appPreferences.preferences.getBoolean("GetStart_Verify", false)) {
                Intent mainIntent = new Intent(activity, Meet_CalAllMain_Activity.class);
                activity.startActivity(mainIntent);
            } else {
                Intent intent = new Intent(activity, GetStartActivity.class);
                activity.startActivity(intent);
            }

        }
        // Finishes the calling activity in every branch.
        activity.finish();
    }

    private static void showAdIfAvailable(String AD_UNIT_ID) {
        // Used from the process-start path, which has no caller activity, so it targets
        // currentActivity.
        showAdIfAvailable(currentActivity, AD_UNIT_ID, new NoopAdShowCallback(10));
    }

    private static void showAdIfAvailable(Activity activity, String AD_UNIT_ID,
                                           AdShowCallback adShowCallback) {
        // Checks run in order: without network nothing happens, not even a load; an ad already on
        // screen blocks a second one.
        if (!AdsConfig.isNetworkConnected(activity)) {
            return;
        }


        if (isAdShowing) {
            return;
        }

        if (!isAdAvailable()) {
            // This call itself shows nothing after starting the load.
            loadAd(activity, AD_UNIT_ID);
            return;
        }

        FullScreenAdCallback fullScreenContentCallback =
                new FullScreenAdCallback(activity, 2);

        // The content callback is attached before show so it is in place when the ad appears.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(activity);

    }

    /**
     * Example: an ad loaded 2 hours ago is 7,200,000 ms old, which is below 14,400,000 for
     * numHours 4, so it is still available.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - Meet_CalSplashOpenAds.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public static boolean isAdAvailable() {

        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private static void loadAd(Context context, String AD_UNIT_ID) {
        // Skips when a request is pending or a fresh ad is already held, so at most one load runs
        // through this path.
        if (isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdsConfig.maxAdContentRating);

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // The request goes out through the stored application.
        AppOpenAd.load(application, AD_UNIT_ID, request, new SplashLoadCallback());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        instance = this;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        isPaused = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Leaving the activity cancels this object's pending timeout, if one is set, so it cannot
        // fire while the app is in the background.
        isPaused = true;
        currentActivity = activity;
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        instance = this;
        // Once the splash has navigated on, returning to the foreground no longer triggers the
        // splash ad.
        if (!Meet_CalSplashActivity.navigated) {
            showAdIfAvailable(AdsConfig.splashAppOpenAdUnitId);

        }
    }

}
