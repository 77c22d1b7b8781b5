/*
 * Bundles several unrelated callback roles into one class: collapsing repeated stack frames,
 * mapping the default locale to a language code, small casting lookups, building a HandleImpl from
 * a request, and handling a finished remote-config fetch. The only per-instance state is kind. All
 * state shared across calls lives in static fields of other classes. onComplete reads
 * AppUpdateDialogHelper.adsHelper and currentActivity without null checks, so both must be set
 * before the fetch task completes. It copies each non-empty fetched value into AdsConfig or
 * InterstitialAds, stops the pending AppUpdateDialogHelper runnable, records the first load in
 * preferences, and may then show the update dialog.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalSplashActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalSplashOpenAds;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

public class CallbackHelper implements Continuation, EventConsumer, Callback, MessageHandler, CountProvider, OnCompleteListener, AdShowCallback, FlagProvider, TextChecker, LanguageProvider {
    public static CallbackHelper instance;
    /**
     * Used only by toString in this class: 3 yields "EmptyConsumer" and every other value falls
     * back to Object's default text.
     */
    public final int kind;

    public CallbackHelper(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
    }

    // Collapses repeated runs of frames, keeping at most ten copies of each run.
    @Override
    public StackTraceElement[] collapseStackTrace(StackTraceElement[] elements) {
        // Maps each frame to the index where it was last seen, so the gap i - previousIndex is the
        // length of a candidate repeating run.
        HashMap seen = new HashMap();
        // Sized to the input because the output can only be as long or shorter; it is trimmed at
        // the end.
        StackTraceElement[] result = new StackTraceElement[elements.length];
        int repeatCount = 1;
        int resultIndex = 0;

        for (int i = 0; i < elements.length; i++) {
            StackTraceElement element = elements[i];
            Integer previousIndex = (Integer)seen.get(element);
            // Checks that a run of the candidate length starting at i fits in the array. For
            // example, with length 6, previousIndex 1 and i 4 the run would end at index 6, so 4 +
            // 3 = 7 > 6 rejects it before any out-of-range read.
            if (previousIndex != null && i + (i - previousIndex) <= elements.length) {
                boolean isRepeating = true;

                // Compares the run that starts at previousIndex with the run that starts at i,
                // frame by frame.
                for (int j = 0; j < i - previousIndex; j++) {
                    if (!elements[previousIndex + j].equals(elements[i + j])) {
                        isRepeating = false;
                        break;
                    }
                }

                if (isRepeating) {
                    int count = i - previousIndex;
                    // Twelve identical frames X: the first is appended normally, the next nine are
                    // copied here as repeatCount climbs from 1 to 10, and the last two are
                    // skipped, leaving ten.
                    if (repeatCount < 10) {
                        System.arraycopy(elements, i, result, resultIndex, count);
                        resultIndex += count;
                        ++repeatCount;
                    }
                    // Updated even when the run is dropped, so the next comparison uses the latest
                    // run and further repeats are still recognised.
                    seen.put(element, i);
                    // Skips the rest of the matched run; the loop's own i++ supplies the final
                    // step.
                    i += count - 1;
                    continue;
                }
            }

            result[resultIndex++] = elements[i];
            // A frame outside any run resets the count, so a later, separate run gets its own
            // allowance of ten copies.
            repeatCount = 1;
            seen.put(element, i);
        }

        StackTraceElement[] trimmed = new StackTraceElement[resultIndex];
        System.arraycopy(result, 0, trimmed, 0, resultIndex);
        // When nothing was dropped, the caller gets the input array itself rather than the trimmed
        // copy.
        return resultIndex < elements.length ? trimmed : elements;
    }

    @Override
    public void handleMessage(int i, Serializable serializable) {
        if (i == 6) {
            Throwable throwable = (Throwable)serializable;
        } else if (i == 7) {
            Throwable throwable = (Throwable)serializable;
        } else if (i == 8) {
            Throwable throwable = (Throwable)serializable;
        }
    }

    @Override
    public Handle create(CreateRequest request) {
        Context context = request.context;
        Settings settings = request.settings;
        boolean flag = request.flag;
        String name = request.name;
        return new HandleImpl(context, name, settings, flag);
    }

    /**
     * Throws ClassCastException if obj is not an Item.
     */
    public int getCount(Object obj) {
        return ((Item)obj).count;
    }

    public boolean isFlagged(Object obj) {
        return ((Item)obj).flagged;
    }

    /**
     * Also false for null, since instanceof never matches null.
     */
    public boolean isSpannable(CharSequence text) {
        return text instanceof SpannedText;
    }

    @Override
    public String getLanguageCode() {
        // Locale.getLanguage can return the legacy codes in, iw and ji, which are rewritten to id,
        // he and yi. For Chinese the country is appended: country TW gives "zh-TW", and an empty
        // country gives "zh-".
        String lang = Locale.getDefault().getLanguage();
        switch (lang) {
            case "in": return "id";
            case "iw": return "he";
            case "ji": return "yi";
            case "zh": return lang + "-" + Locale.getDefault().getCountry();
            default: return lang;
        }
    }

    // Applies the fetched remote config; empty values keep the current settings.
    @Override
    public void onComplete(Task task) {
        // The task's Boolean result only chooses which of the two "updated" events is logged.
        // Every config value is applied the same way in either case.
        if (task.isSuccessful()) {
            boolean updated = ((Boolean) task.getResult()).booleanValue();
            MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "remort_data_success");
            // retryCount is appended to the event name, so a retryCount of 2 logs
            // "remort_data_successtime2".
            MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "remort_data_successtime" + AppUpdateDialogHelper.retryCount);
            if (updated) {
                MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "remort_data_updated_true");
            } else {
                MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "remort_data_updated_false");
            }
            // Every key is read before any field is assigned. Each value then replaces its current
            // setting only if it is non-empty.
            String appOpenAds = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet__app_openads");
            String splashAppOpenAds = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet__splash_app_openads");
            String googleInterstitial = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet__google_interstitial");
            String maxInterAdsShow = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_ginter_max_inter_ads_show");
            String gapBetweenInters = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_ginter_gapbetweentwointer");
            String countDownTimer = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_ginter_CountDownTimer");
            String firstTime = AppUpdateDialogHelper.adsHelper.getString("firsttime");
            String onlineSplashAppOpn = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet__online_splash_appopn");
            String splashAppOpnShow = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet__Splash_appopn_show");
            String splashCloseTimer = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet__splash_CloseTimer");
            String updateNow = AppUpdateDialogHelper.adsHelper.getString("updatenow");
            String playStoreLink = AppUpdateDialogHelper.adsHelper.getString("playstore_link");
            String maxAdContentRating = AppUpdateDialogHelper.adsHelper.getString("max_ad_content_rating");
            String exitDialogAdShow = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_Exit_dialog_ad_show");
            String exitNativeAdId = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_exit_native_ad_id");
            String languageNativeBigNativeShow = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_language_native_bignative_show");
            String languageNativeAdShow = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_language_native_adshow");
            String languageNativeBanner = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_language_native_banner");
            String languageNativeBigNative = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_language_native_bignative");
            String preHelpFirstFragBigNativeShow = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_PreHelpFirstFrag_BigNative_Ad_Show");
            String preHelpThirdFullDisplayFragBigNativeShow = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_PreHelpThirdFullDisplayFrag_BigNative_Ad_Show");
            String preHelpFourthFragBigNativeShow = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_PreHelpFourthFrag_BigNative_Ad_Show");
            String preHelpFirstFragBigNativeId = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_PreHelpFirstFrag_BigNative_ID");
            String preHelpFourthFragBigNativeId = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_PreHelpFourthFrag_BigNative_ID");
            String preHelpThirdFullDisplayFragBigNativeId = AppUpdateDialogHelper.adsHelper.getString("Adsvidmeet_PreHelpThirdFULLDisplayFrag_BigNative_ID");
            String meetingKeyOfToken = AppUpdateDialogHelper.adsHelper.getString("Meeting_KeyOfToken");
            String joinCallBannerIds = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_google_JOINCALL_banner_ids");
            String splashBannerIds = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_google_SPLASH_banner_ids");
            String mainBannerIds = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_google_MAIN_banner_ids");
            String createCallBannerIds = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_google_CREATECALL_banner_ids");
            String splashActSmallBannerAdsShow = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_splashact_small_banner_ads_show");
            String mainBannerAdsGoogleShow = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_Bannerads_Mainact_google_show");
            String joinCallBannerAdsGoogleShow = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_Bannerads_joincall_google_show");
            String createCallBannerAdsGoogleShow = AppUpdateDialogHelper.adsHelper.getString("adsvidmeet_Bannerads_createcall_google_show");
            // matches("") needs the whole string to match an empty pattern, so it is true only for
            // "". A value made only of spaces is still applied.
            if (splashAppOpenAds.matches("")) {
            } else {
                AdsConfig.splashAppOpenAdUnitId = splashAppOpenAds;
            }
            if (appOpenAds.matches("")) {
            } else {
                AdsConfig.appOpenAdUnitId = appOpenAds;
            }
            if (googleInterstitial.matches("")) {
            } else {
                AdsConfig.interstitialAdUnitId = googleInterstitial;
            }
            if (maxInterAdsShow.matches("")) {
            } else {
                // Integer.parseInt throws NumberFormatException on non-numeric text. That
                // exception leaves onComplete and skips every assignment after this one.
                InterstitialAds.maxInterAds = Integer.parseInt(maxInterAdsShow);
            }
            if (gapBetweenInters.matches("")) {
            } else {
                InterstitialAds.gapBetweenInters = Integer.parseInt(gapBetweenInters);
            }
            if (countDownTimer.matches("")) {
            } else {
                InterstitialAds.countDownTimer = Integer.parseInt(countDownTimer);
            }
            if (firstTime.matches("")) {
            } else {
                // Boolean.parseBoolean is true only for "true" in any letter case; any other
                // non-empty text sets the flag to false.
                InterstitialAds.firstTimeFlag = Boolean.parseBoolean(firstTime);
            }
            if (onlineSplashAppOpn.matches("")) {
            } else {
                AdsConfig.onlineSplashAppOpenFlag = onlineSplashAppOpn;
            }
            if (splashAppOpnShow.matches("")) {
            } else {
                AdsConfig.splashAppOpenShowFlag = splashAppOpnShow;
            }
            if (splashCloseTimer.matches("")) {
            } else {
                AdsConfig.splashCloseTimer = splashCloseTimer;
            }
            if (updateNow.matches("")) {
            } else {
                AdsConfig.updateNowFlag = updateNow;
            }
            if (playStoreLink.matches("")) {
            } else {
                AdsConfig.storeUrl = playStoreLink;
            }
            if (maxAdContentRating.matches("")) {
            } else {
                AdsConfig.maxAdContentRating = maxAdContentRating;
            }
            if (joinCallBannerIds.matches("")) {
            } else {
                AdsConfig.joinBannerAdUnitId = joinCallBannerIds;
            }
            if (splashBannerIds.matches("")) {
            } else {
                AdsConfig.splashBannerAdUnitId = splashBannerIds;
            }
            if (mainBannerIds.matches("")) {
            } else {
                AdsConfig.mainBannerAdUnitId = mainBannerIds;
            }
            if (!createCallBannerIds.matches("")) {
                AdsConfig.createBannerAdUnitId = createCallBannerIds;
            }
            if (!mainBannerAdsGoogleShow.matches("")) {
                AdsConfig.showMainBannerFlag = mainBannerAdsGoogleShow;
            }
            if (!joinCallBannerAdsGoogleShow.matches("")) {
                AdsConfig.showJoinBannerFlag = joinCallBannerAdsGoogleShow;
            }
            if (!createCallBannerAdsGoogleShow.matches("")) {
                AdsConfig.showCreateBannerFlag = createCallBannerAdsGoogleShow;
            }
            if (!splashActSmallBannerAdsShow.matches("")) {
                AdsConfig.showSplashBannerFlag = splashActSmallBannerAdsShow;
            }
            if (!exitDialogAdShow.matches("")) {
                AdsConfig.showExitNativeFlag = exitDialogAdShow;
            }
            if (!exitNativeAdId.matches("")) {
                AdsConfig.exitNativeAdUnitId = exitNativeAdId;
            }
            if (!languageNativeBigNativeShow.matches("")) {
                AdsConfig.showLanguageBigNativeFlag = languageNativeBigNativeShow;
            }
            if (!languageNativeAdShow.matches("")) {
                AdsConfig.showLanguageNativeFlag = languageNativeAdShow;
            }
            if (!languageNativeBanner.matches("")) {
                AdsConfig.languageSmallNativeAdUnitId = languageNativeBanner;
            }
            if (!languageNativeBigNative.matches("")) {
                AdsConfig.languageBigNativeAdUnitId = languageNativeBigNative;
            }
            if (!preHelpFirstFragBigNativeShow.matches("")) {
                AdsConfig.showFirstPageNativeFlag = preHelpFirstFragBigNativeShow;
            }
            if (!preHelpThirdFullDisplayFragBigNativeShow.matches("")) {
                AdsConfig.showThirdPageNativeFlag = preHelpThirdFullDisplayFragBigNativeShow;
            }
            if (!preHelpFourthFragBigNativeShow.matches("")) {
                AdsConfig.showFourthPageNativeFlag = preHelpFourthFragBigNativeShow;
            }
            if (!preHelpFirstFragBigNativeId.matches("")) {
                AdsConfig.firstPageNativeAdUnitId = preHelpFirstFragBigNativeId;
            }
            if (!preHelpFourthFragBigNativeId.matches("")) {
                AdsConfig.fourthPageNativeAdUnitId = preHelpFourthFragBigNativeId;
            }
            if (!preHelpThirdFullDisplayFragBigNativeId.matches("")) {
                AdsConfig.thirdPageNativeAdUnitId = preHelpThirdFullDisplayFragBigNativeId;
            }
            if (!meetingKeyOfToken.matches("")) {
                AdsConfig.apiToken = meetingKeyOfToken;
            }
            // Runs in both the success and failure branches. It clears enabled and removes
            // pendingConfig from the main handler so that runnable does not run after the fetch
            // has finished.
            if (AppUpdateDialogHelper.mainHandler != null && AppUpdateDialogHelper.pendingConfig != null) {
                AppUpdateDialogHelper.enabled = false;
                AppUpdateDialogHelper.mainHandler.removeCallbacks(AppUpdateDialogHelper.pendingConfig);
            }
            // Sets "firsttime_load" only once. If AdsConfig has no preferences yet, it opens the
            // default shared preferences of the current activity first.
            if (!AdsConfig.instance.getBooleanPref(AppUpdateDialogHelper.currentActivity, "firsttime_load")) {
                AdsConfig config = AdsConfig.instance;
                Activity activity = AppUpdateDialogHelper.currentActivity;
                if (config.prefs == null) {
                    config.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                }
                SharedPreferences.Editor editor = config.prefs.edit();
                editor.putBoolean("firsttime_load", true);
                // commit writes synchronously on the calling thread.
                editor.commit();
            }
            // Compares the raw fetched value, so only exactly "yes" counts; an empty value never
            // matches. isAdShowing is set even when the dialog is not shown because the activity
            // is finishing, the splash ad was shown or navigation already happened.
            if (updateNow.equals("yes")) {
                Meet_CalSplashOpenAds.isAdShowing = true;
                if (!AppUpdateDialogHelper.currentActivity.isFinishing() && !AdsConfig.splashAdShown
                        && !Meet_CalSplashActivity.navigated) {
                    AppUpdateDialogHelper.showUpdateDialog();
                }
            }
        } else {
            // On a failed fetch no config field changes; only the pending runnable is stopped and
            // the failure events are logged with retryCount appended.
            if (AppUpdateDialogHelper.mainHandler != null && AppUpdateDialogHelper.pendingConfig != null) {
                AppUpdateDialogHelper.enabled = false;
                AppUpdateDialogHelper.mainHandler.removeCallbacks(AppUpdateDialogHelper.pendingConfig);
            }
            MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "remort_data_failed");
            MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "remort_data_failedtime" + AppUpdateDialogHelper.retryCount);
        }
    }

    @Override
    public Object then(Task task) {
        // Returns null in every case, so whatever is chained on this continuation receives a null
        // result.
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return "EmptyConsumer";
            default:
                return super.toString();
        }

    }
}
