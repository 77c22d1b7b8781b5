/*
 * Keeps one app-open ad in static fields and tries to show it each time the app process returns to
 * the foreground. The constructor registers this object for activity lifecycle callbacks, which
 * keep currentActivity set to the latest started or resumed activity. It also registers as a
 * process lifecycle observer, whose ON_START calls showAdIfAvailable. That call shows the held ad
 * on currentActivity if the ad is under four hours old by loadTime. Otherwise it calls fetchAd,
 * which requests a new ad with an AppOpenLoadCallback built around this object.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;
import com.valrolio.videoconferenceonlinemeetings.AppOpenLoadCallback;
import com.valrolio.videoconferenceonlinemeetings.FullScreenAdCallback;
import com.valrolio.videoconferenceonlinemeetings.AdsConfig;

import java.util.Date;

public class Meet_CalAppOpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance and the load callback share one ad; null means nothing is held.
     */
    public static AppOpenAd appOpenAd = null;
    public static boolean isShowingAd = false;
    public final Meet_CalMyApplicatioviden myApplication;
    public Activity currentActivity;

    public AppOpenLoadCallback loadCallback;

    /**
     * Epoch milliseconds of the last load. At 0 the computed age equals the current epoch time,
     * far beyond four hours, so an ad with an unset loadTime counts as stale.
     */
    public long loadTime = 0;

    public Meet_CalAppOpenAds(Meet_CalMyApplicatioviden myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void fetchAd(String AD_UNIT_ID) {
        // A fresh ad short-circuits the call, so a foreground event with a valid ad starts no new
        // request.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenLoadCallback(this);


        AdRequest request = getAdRequest();

        AppOpenAd.load(myApplication, AD_UNIT_ID, request, loadCallback);
    }


    private AdRequest getAdRequest() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdsConfig.maxAdContentRating);

        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    /**
     * Example: loaded 3 hours ago gives 10,800,000 ms, which is below 4 × 3,600,000 = 14,400,000,
     * so the result is true. At 5 hours it is false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {

        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Updated on both start and resume, so the target is the activity most recently brought
        // forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the one currently held.
        currentActivity = null;
    }

    public void showAdIfAvailable() {

        // isShowingAd blocks a second show while one is on screen. A missing or stale ad falls
        // through to a fetch with the app-open unit id.
        if (!isShowingAd && isAdAvailable()) {

            FullScreenAdCallback fullScreenContentCallback =
                    new FullScreenAdCallback(this, 0);

            appOpenAd.show(currentActivity);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

        } else {


            fetchAd(AdsConfig.appOpenAdUnitId);

        }
    }


}
