// Stand-in for Google Mobile Ads' InterstitialAd (SDK not served by a registry). There is no ad server, so load ends
// in the callback's onAdFailedToLoad with a no-fill error, on the main thread; no InterstitialAd is ever made.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        LoadAdError.post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
