/*
 * Language selection screen with an optional native ad. onCreate wires thirteen language rows to
 * LanguageClickListener and the done button to DoneClickListener. It starts loads for the first,
 * third and fourth start-page natives whose flags are "yes". When showLanguageNativeFlag is "yes",
 * it prepares either the big or the small native slot. The language native is shared through
 * AdsConfig: loadNativeAd sends a request whose result goes to NativeAdLoadedListener, and
 * populateNativeAd binds AdsConfig.languageNativeAd into a frame. The shimmers, frames and layouts
 * are static so the static populateNativeAd can reach this screen's views. setAppLocale changes
 * the resource configuration, and each lifecycle method logs an analytics event.
 */
package com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valrolio.videoconferenceonlinemeetings.FourthStartPage;
import com.valrolio.videoconferenceonlinemeetings.BaseActivity;
import com.valrolio.videoconferenceonlinemeetings.AdLoadListener;
import com.valrolio.videoconferenceonlinemeetings.MediaHierarchyListener;
import com.valrolio.videoconferenceonlinemeetings.ThirdStartPage;
import com.valrolio.videoconferenceonlinemeetings.FirstStartPage;
import com.valrolio.videoconferenceonlinemeetings.LocaleWrapper;
import com.valrolio.videoconferenceonlinemeetings.LanguageClickListener;
import com.valrolio.videoconferenceonlinemeetings.NativeAdLoadedListener;
import com.valrolio.videoconferenceonlinemeetings.DoneClickListener;
import com.valrolio.videoconferenceonlinemeetings.R;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivityPreHelpStart.GetStartActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;
import com.valrolio.videoconferenceonlinemeetings.MessagingUtils;
import com.valrolio.videoconferenceonlinemeetings.ContinuationGuard;
import com.valrolio.videoconferenceonlinemeetings.AdsConfig;

import java.util.Locale;

public class Meet_CalLanguageSelectActivity extends BaseActivity {

    public static Meet_CalLanguageSelectActivity instance;
    /**
     * Filled from display metrics in onCreate. Until then it is 0, and populateNativeAd falls back
     * to the 300 px floor.
     */
    public static int screenHeight;
    public ImageView doneLang;
    public RelativeLayout englishLayout, hindiLayout, spanishLayout, frenchLayout,
            indonesiaLayout, banglaLayout, chineseLayout, arabicLayout, germanLayout,
            japaneseLayout, portugueseLayout, russianLayout, urduLayout;
    /**
     * setAppLocale does nothing when asked for the code already stored here.
     */
    public String languageCode = "en";
    /**
     * Read from the isfromsplash extra; decides what the back press does.
     */
    public boolean fromSplash = false;
    public Locale locale;
    public static FrameLayout bigNativeFrame;
    public static FrameLayout smallNativeFrame;
    public Space spacer;
    public static ShimmerFrameLayout bigNativeShimmer;
    public static ShimmerFrameLayout smallNativeShimmer;
    public FrameLayout smallNativeShimmerFrame;
    public FrameLayout bigNativeShimmerFrame;
    public static RelativeLayout bigNativeLayout;
    public static RelativeLayout smallNativeLayout;

    /**
     * Skips while either AdsConfig.languageNativeLoaded or AdsConfig.languageNativeLoading is set.
     * languageNativeLoading is set before the request goes out, so overlapping calls start only one
     * load.
     */
    public static void loadNativeAd(Activity activity, String AD_UNIT_ID) {
        if (AdsConfig.languageNativeLoaded || AdsConfig.languageNativeLoading) {
            return;
        }
        AdsConfig.languageNativeLoading = true;
        AdLoader.Builder builder = new AdLoader.Builder(activity, AD_UNIT_ID);

        Bundle extras = new Bundle();
        // The max content rating from AdsConfig travels as an AdMob network extra, the same way as
        // in the app-open requests.
        extras.putString("max_ad_content_rating", AdsConfig.maxAdContentRating);

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        builder.forNativeAd(new NativeAdLoadedListener(activity))
                .withAdListener(new AdLoadListener(2)).build().loadAd(request);

    }

    /**
     * Binds AdsConfig.languageNativeAd into a freshly inflated view and replaces the children of forAd
     * with it. languageNativeAd must be non-null because it is dereferenced below. A showLanguageBigNativeFlag of
     * "yes" selects the large layout with a media view; otherwise the small layout is used.
     */
    public static void populateNativeAd(Activity activity, FrameLayout forAd) {
        // Null checks are needed because these static fields are set only once onCreate has run.
        if (bigNativeShimmer != null) {

            bigNativeShimmer.setVisibility(View.GONE);
        }
        if (smallNativeShimmer != null) {

            smallNativeShimmer.setVisibility(View.GONE);
        }
        NativeAdView adView;
        // The flag must equal "yes" exactly; any other value, including a different case, picks
        // the small layout.
        if (AdsConfig.showLanguageBigNativeFlag.equals("yes")) {
            adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.iof_google_native, null);
        } else {
            adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.iof_load_vid_small_google_native, null);
        }

        NativeAd nativeAd = AdsConfig.languageNativeAd;
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        if (AdsConfig.showLanguageBigNativeFlag.equals("yes")) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);

            ViewGroup.LayoutParams params2 = mediaView.getLayoutParams();
            // Integer division: a 2400 px screen gives 480, above the floor, so the media is 480
            // px tall. A 1280 px screen gives 256, so the 300 px floor applies.
            int splashBottomHeight = screenHeight / 5;
            if (splashBottomHeight > 300) {
                params2.height = splashBottomHeight;
            } else {
                params2.height = 300;
            }

            params2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mediaView.setLayoutParams(params2);
            mediaView.setOnHierarchyChangeListener(new MediaHierarchyListener(2));

            adView.setMediaView(mediaView);
        }
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));


        // A missing icon collapses its view (GONE). A missing body or call to action only hides it
        // (INVISIBLE) and keeps its space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The ad is attached after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);
        // For a finishing or destroyed activity the frame is left as it was.
        if ((activity.isFinishing() || activity.isDestroyed())) {
            return;
        }


        // Clearing first makes a repeated call replace the old ad view instead of stacking a
        // second one.
        forAd.removeAllViews();
        forAd.addView(adView);


    }

    @Override
    public final void attachBaseContext(Context c) {
        // Every resource lookup of this activity goes through the context returned by
        // LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(c));
    }

    @Override
    public final void onBackPressed() {
        // Opened from splash: if Meet_CallSettingsActivity.active is set, the flag is cleared and
        // the default back handling runs. Otherwise the locale is set to English and
        // GetStartActivity opens. Not from splash: the screen only logs and finishes.
        if (fromSplash) {
            if (Meet_CallSettingsActivity.active) {
                Meet_CallSettingsActivity.active = false;
                super.onBackPressed();
            } else {
                setAppLocale("en");
                Intent intent = new Intent(this,
                        GetStartActivity.class).putExtra("isfromsplash", fromSplash);
                startActivity(intent);
            }
        }
        Meet_CalMyApplicatioviden.analytics.logEvent("Meet_CalLanguageSelectAct_onBackpress",
                new Bundle());
        // Reached on every path, so the picker always closes on back.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.iof_snaptube_language_select);
        // A light status bar with a white background keeps the status icons dark on the white bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));


        ContinuationGuard.setup(this);
        instance = this;
        languageCode = getIntent().getStringExtra(null);
        doneLang = findViewById(R.id.done_lang);
        // Defaults to false when the extra is absent, which makes back a plain log and finish.
        fromSplash = getIntent().getBooleanExtra("isfromsplash", false);

        bigNativeShimmer = findViewById(R.id.sflBNLoader);
        smallNativeShimmer = findViewById(R.id.SmallNative_shimmer);
        smallNativeShimmerFrame = findViewById(R.id.small_native_frameShimmer);
        bigNativeShimmerFrame = findViewById(R.id.big_native_frameShimmer);


        // Each start-page native has its own flag, so any of the three can load while the others
        // stay off.
        if (AdsConfig.showFirstPageNativeFlag.equals("yes")) {
            FirstStartPage.load(this, AdsConfig.firstPageNativeAdUnitId);
        }

        if (AdsConfig.showThirdPageNativeFlag.equals("yes")) {
            ThirdStartPage.load(this, AdsConfig.thirdPageNativeAdUnitId);
        }

        if (AdsConfig.showFourthPageNativeFlag.equals("yes")) {
            FourthStartPage.load(this, AdsConfig.fourthPageNativeAdUnitId);
        }


        englishLayout = findViewById(R.id.english);
        hindiLayout = findViewById(R.id.hindi);
        spanishLayout = findViewById(R.id.Spanish);
        frenchLayout = findViewById(R.id.French);
        indonesiaLayout = findViewById(R.id.Indonesia);
        banglaLayout = findViewById(R.id.bangla);
        chineseLayout = findViewById(R.id.Chinese);
        arabicLayout = findViewById(R.id.Arbic);
        germanLayout = findViewById(R.id.German);
        japaneseLayout = findViewById(R.id.japanese);
        portugueseLayout = findViewById(R.id.Portuguese);
        russianLayout = findViewById(R.id.Russian);
        urduLayout = findViewById(R.id.Urdu);


        doneLang.setOnClickListener(new DoneClickListener(this));

        // Each row passes its own int to the listener; the values 0 through 12 are each used once.
        englishLayout.setOnClickListener(new LanguageClickListener(this, 5));

        hindiLayout.setOnClickListener(new LanguageClickListener(this, 6));

        spanishLayout.setOnClickListener(new LanguageClickListener(this, 7));

        frenchLayout.setOnClickListener(new LanguageClickListener(this, 8));

        indonesiaLayout.setOnClickListener(new LanguageClickListener(this, 9));

        banglaLayout.setOnClickListener(new LanguageClickListener(this, 10));

        chineseLayout.setOnClickListener(new LanguageClickListener(this, 11));

        arabicLayout.setOnClickListener(new LanguageClickListener(this, 12));

        germanLayout.setOnClickListener(new LanguageClickListener(this, 0));

        japaneseLayout.setOnClickListener(new LanguageClickListener(this, 1));

        portugueseLayout.setOnClickListener(new LanguageClickListener(this, 2));

        russianLayout.setOnClickListener(new LanguageClickListener(this, 3));

        urduLayout.setOnClickListener(new LanguageClickListener(this, 4));

        //native
        bigNativeLayout = findViewById(R.id.lang_bignative_rel);
        spacer = findViewById(R.id.space);
        bigNativeFrame = findViewById(R.id.big_native_frame);
        smallNativeLayout = findViewById(R.id.small_native_layout);
        smallNativeFrame = findViewById(R.id.framelayout_small_native);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Stored before the native setup below, since both the spacer here and the media view in
        // populateNativeAd are sized from it.
        screenHeight = metrics.heightPixels;
        // showLanguageNativeFlag gates the native ad block entirely. showLanguageBigNativeFlag then chooses the big
        // or small variant and which shimmer frame stays visible.
        if (AdsConfig.showLanguageNativeFlag.equals("yes")) {
            if (AdsConfig.showLanguageBigNativeFlag.equals("yes")) {

                smallNativeShimmer.setVisibility(View.GONE);
                bigNativeShimmerFrame.setVisibility(View.VISIBLE);
                smallNativeShimmerFrame.setVisibility(View.GONE);

                ViewGroup.LayoutParams params = spacer.getLayoutParams();
                // Same sizing as the media view: one fifth of the screen height, at least 300 px.
                // For example, 1920 px gives 384.
                int splashTopHeight = screenHeight / 5;
                if (splashTopHeight > 300) {
                    params.height = splashTopHeight;
                } else {
                    params.height = 300;
                }

                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                spacer.setLayoutParams(params);



                // Populates at once when an ad is held and languageNativeLoaded is set. Otherwise it
                // starts a load unless languageNativeLoading already marks one.
                if (AdsConfig.languageNativeAd != null && AdsConfig.languageNativeLoaded) {
                    bigNativeLayout.setVisibility(View.VISIBLE);
                    populateNativeAd(this, bigNativeFrame);
                } else if (!AdsConfig.languageNativeLoading) {
                    loadNativeAd(this, AdsConfig.languageBigNativeAdUnitId);
                }

            } else {
                bigNativeShimmerFrame.setVisibility(View.GONE);
                smallNativeShimmerFrame.setVisibility(View.VISIBLE);
                // In the small variant the big shimmer is hidden here, and the small shimmer stays
                // until populateNativeAd runs.
                bigNativeShimmer.setVisibility(View.GONE);

                if (AdsConfig.languageNativeAd != null && AdsConfig.languageNativeLoaded) {
                    smallNativeLayout.setVisibility(View.VISIBLE);

                    populateNativeAd(this, smallNativeFrame);
                } else if (!AdsConfig.languageNativeLoading) {
                    // The small variant requests its own unit id, separate from the big one.
                    loadNativeAd(this, AdsConfig.languageSmallNativeAdUnitId);
                }
            }

        } else {
            // With native ads off, both shimmers are hidden and no load starts.
            bigNativeShimmer.setVisibility(View.GONE);
            smallNativeShimmer.setVisibility(View.GONE);
        }
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalLanguageSelectActivity_onCreate");
    }

    public final void setAppLocale(String localeCode) {
        // Only a code different from languageCode rebuilds the configuration. The new Locale is
        // applied to the resources of the context from LocaleWrapper.wrapWithLanguage.
        if (!localeCode.equals(languageCode)) {
            Context context = LocaleWrapper.wrapWithLanguage(this, localeCode);
            locale = new Locale(localeCode);
            Resources res = context.getResources();
            // Change locale settings in the app.
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = locale;
            res.updateConfiguration(conf, dm);
        }
    }

    @Override
    public final void onDestroy() {
        // Each lifecycle override calls super first and then logs its own event name through
        // MessagingUtils.
        super.onDestroy();

        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalLanguageSelectActivity_onDestroy");
    }

    @Override
    public final void onPause() {
        super.onPause();

        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalLanguageSelectAct_onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();

        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalLanguageSelectActivity_onResume");
    }

    @Override
    public final void onStart() {
        super.onStart();

        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalLanguageSelectActivity_onStart");
    }

    @Override
    public final void onStop() {
        super.onStop();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalLanguageSelectActivity_onStop");
    }

}
