/*
 * Reacts to full-screen ad events for three flows chosen by adType: 0 is the app-open ad, 1 is the
 * interstitial, and anything else is the splash open ad. Each callback updates static flags shared
 * with Meet_CalAppOpenAds, Meet_CalSplashOpenAds, Meet_CalSplashActivity, InterstitialAdManager
 * and AdsConfig. The owner object is cast to a different type in each flow, so it must match
 * adType.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalSplashActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalAppOpenAds;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalSplashOpenAds;


public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int adType;
    /**
     * Meet_CalAppOpenAds for type 0, InterstitialShowRequest for type 1, and an Activity for the
     * splash flow.
     */
    public final Object owner;

    public FullScreenAdCallback(Object owner, int adType) {
        super();
        this.adType = adType;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.adType) {
            // Splash dismissal clears the stored ad, records that the splash ad was shown and
            // cancels the timeout before moving on.
            default: {
                Meet_CalSplashActivity.resumeRefresh = false;
                Meet_CalSplashOpenAds.appOpenAd = null;
                AdsConfig.splashAdShown = true;
                Meet_CalSplashOpenAds.isAdShowing = true;
                Meet_CalSplashOpenAds.cancelTimeout();
                // Starts the interstitial cooldown only when the config flag is exactly "yes".
                if (AdsConfig.adFlag.matches("yes")) {
                    InterstitialAdManager.cooldownActive = true;
                    new CooldownTimer(InterstitialAdManager.cooldownMillis, 1000L).start();
                }
                // new Handler() binds to the looper of the calling thread, so the follow-up
                // TimeoutTask runs on that thread 50 ms later.
                new Handler().postDelayed(new TimeoutTask(this, 19), 50L);
                return;
            }
            // Interstitial dismissal always starts the cooldown, with no config check.
            case 1: {
                Meet_CalAppOpenAds.isShowingAd = false;
                InterstitialAdManager.cooldownActive = true;
                new CooldownTimer(InterstitialAdManager.cooldownMillis, 1000L).start();
                return;
            }
            // Clears the app-open ad and then fetches a new one, so another is loading once this
            // one closes.
            case 0: {
                Meet_CalAppOpenAds.appOpenAd = null;
                Meet_CalAppOpenAds.isShowingAd = false;
                ((Meet_CalAppOpenAds)this.owner).fetchAd(AdsConfig.appOpenAdUnitId);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.adType) {
            default: {
                Meet_CalSplashOpenAds.appOpenAd = null;
                Meet_CalSplashOpenAds.isAdShowing = false;
                Meet_CalSplashOpenAds.cancelTimeout();
                // Opens the next screen only if the splash is not paused and has not already
                // navigated; setting navigated first prevents a second navigation.
                if (!Meet_CalSplashOpenAds.isPaused && !Meet_CalSplashActivity.navigated) {
                    Meet_CalSplashActivity.navigated = true;
                    Meet_CalSplashOpenAds.openNextScreen((Activity)this.owner);
                    return;
                }
                return;
            }
            case 1: {
                // A failed interstitial is dropped and flagged for reload.
                InterstitialAdManager.interstitialAd = null;
                InterstitialAdManager.reloadNeeded = true;
                return;
            }
            case 0: {
                return;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.adType) {
            default: {
                Meet_CalSplashOpenAds.isAdShowing = true;
                AdsConfig.splashAdShown = true;
                Meet_CalSplashOpenAds.cancelTimeout();
                return;
            }
            case 1: {
                InterstitialAdManager.adShown = true;
                // Counts each interstitial that is shown; type 1 also sets the app-open showing
                // flag and hands the request's target to onAdShown.
                InterstitialAdManager.showCount += 1;
                Meet_CalAppOpenAds.isShowingAd = true;
                InterstitialAdManager.onAdShown(((InterstitialShowRequest)this.owner).target);
                return;
            }
            case 0: {
                Meet_CalAppOpenAds.isShowingAd = true;
                return;
            }
        }
    }

}
