/*
 * Runs the join-meeting screen. It sets up an edge-to-edge layout with window insets, and shows an
 * anchored adaptive banner. The banner is held in a static AdView, so later visits reattach the
 * same view instead of requesting a new one. The name and meeting-id inputs and the one-or-group
 * choice are wired to click listeners. Those listeners share a one-element selection array, which
 * the join action reads when it runs. The screen also preloads an interstitial and logs each
 * lifecycle callback and back press to analytics.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalActivity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valrolio.videoconferenceonlinemeetings.BaseActivity;
import com.valrolio.videoconferenceonlinemeetings.R;
import com.valrolio.videoconferenceonlinemeetings.JoinClickListener;
import com.valrolio.videoconferenceonlinemeetings.LocaleWrapper;
import com.valrolio.videoconferenceonlinemeetings.OptionClickListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;
import com.valrolio.videoconferenceonlinemeetings.InsetsListener;
import com.valrolio.videoconferenceonlinemeetings.MessagingUtils;
import com.valrolio.videoconferenceonlinemeetings.EdgeToEdgeHelper;
import com.valrolio.videoconferenceonlinemeetings.BannerAdListener;
import com.valrolio.videoconferenceonlinemeetings.MeetingActionTask;
import com.valrolio.videoconferenceonlinemeetings.AdsConfig;
import com.valrolio.videoconferenceonlinemeetings.WindowCutoutHelper;
import androidx.core.view.ViewCompat;
import com.valrolio.videoconferenceonlinemeetings.InterstitialAds;


public class Meet_CalJoinCallActivity extends BaseActivity {
    /**
     * Static, and set in both onCreate and onResume, so it points at the instance most recently
     * created or resumed.
     */
    public static Meet_CalJoinCallActivity currentInstance;

    @Override
    public final void attachBaseContext(Context base) {
        // The superclass receives the context returned by LocaleWrapper.wrap instead of the raw
        // base context.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }
    public LinearLayout bannerContainer;
    /**
     * Static so it outlives this activity; a later instance reuses this view rather than loading a
     * new banner.
     */
    public static AdView bannerView;

    public FrameLayout bannerFrame;


    public TextView groupLabel, joinButton;
    public ImageView backButton, pasteButton, groupIcon ;
    public RelativeLayout oneLayout, groupLayout;
    public ShimmerFrameLayout bannerShimmer ;
    public ImageView oneIcon;
    public TextView oneLabel;
    public EditText nameField;
    public EditText meetIdField;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalJoinCallActivity_onBackPressed");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iof_activity_join_call);

        EdgeToEdgeHelper.initialize(this);

        // Cutout modes exist only from API 28 (P), so the helper is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowCutoutHelper.applyCutoutMode(getWindow().getAttributes());
        }

        View rootView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(26);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        currentInstance = this;
        bannerContainer = findViewById(R.id.ll_banner);
        bannerShimmer = findViewById(R.id.sflBannerLoader);
        bannerFrame = findViewById(R.id.frm_layout);

        // Only the exact string "yes" enables the banner; any other value hides the whole banner
        // frame.
        if (AdsConfig.showJoinBannerFlag.equals("yes")) {
            if (!AdsConfig.joinBannerRequested) {
                // The flag is set only when online, so after an offline first visit a later
                // online visit still loads the banner.
                if (AdsConfig.isNetworkConnected(this)) {
                    AdsConfig.joinBannerRequested = true;
                    MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "join_banner_prepared");
                    loadBanner(this, AdsConfig.joinBannerAdUnitId, bannerContainer);
                }
            } else {
                MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "join_banner_2nd_time_come");
                if (bannerView != null) {
                    // A view can have only one parent, and this one may still be attached to an
                    // earlier instance's container. Without detaching it first, addView would
                    // throw IllegalStateException.
                    if (bannerView.getParent() != null) {
                        ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    }
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerView);
                    // No new ad request is made on this path, so the loading shimmer is hidden
                    // here directly.
                    bannerShimmer.setVisibility(View.GONE);
                    MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "join_banner_2nd_time_show");
                } else {
                    // This path is reached when the banner was requested earlier but the static
                    // view is now null; no banner is shown then.
                    MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "join_banner_null");
                }
            }
        } else {
            bannerFrame.setVisibility(View.GONE);
        }



        nameField = findViewById(R.id.over_uieditName);
        meetIdField = findViewById(R.id.uioveedit_meetId);
        backButton = findViewById(R.id.ove_ivBack);
        joinButton = findViewById(R.id.uiovtv_join);
        pasteButton = findViewById(R.id.uiovic_paste);
        oneLayout = findViewById(R.id.ove_rlOne);
        groupLayout = findViewById(R.id.ove_rlGroup);
        oneIcon = findViewById(R.id.ove_icMan);
        groupIcon = findViewById(R.id.ove_icGroup);
        oneLabel = findViewById(R.id.ovetv_one);
        groupLabel = findViewById(R.id.ovetv_group);
        // One-element array used as a mutable holder. Both option listeners and the join task get
        // the same array, so a tap on either layout changes what join sees.
        String[] selected = new String[1];
        final String[] OPTIONS = getResources().getStringArray(R.array.meeting_options);

        // Defaults to the first option, so pressing join with no tap uses option 0. The option
        // indexes 0 and 1 below require at least two entries in meeting_options.
        selected[0] = OPTIONS[0];

        // The back and paste buttons share one listener class, told apart by the int passed (0 for
        // back, 1 for paste).
        backButton.setOnClickListener(new JoinClickListener(this, 0));

        oneLayout.setOnClickListener(new OptionClickListener(this, selected, OPTIONS, 0));
        groupLayout.setOnClickListener(new OptionClickListener(this, selected, OPTIONS, 1));


        pasteButton.setOnClickListener(new JoinClickListener(this, 1));
        joinButton.setOnClickListener(new MeetingActionTask(this, OPTIONS, selected, 1));




        // The interstitial is requested at creation so it can be ready before it is needed.
        InterstitialAds.load(this);











        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalJoinCallActivity_onCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalJoinCallActivity_onDestroy");
    }

    @Override
    public final void onPause() {
        super.onPause();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalJoinCallActivity_onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores the static reference to this instance after another instance may have replaced
        // it.
        currentInstance = this;
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalJoinCallActivity_onResume");
    }

    @Override
    public final void onStart() {
        super.onStart();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalJoinCallActivity_onStart");
    }

    @Override
    public final void onStop() {
        super.onStop();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalJoinCallActivity_onStop");
    }



    /**
     * Replaces the static bannerView with a new AdView, sizes it to the current width, and loads
     * it with a content-rating extra. The listener is given the container and a context so it can
     * handle the load result.
     */
    public final void loadBanner(Context context, String adUnitId, LinearLayout container) {
        bannerView = new AdView(context);
        bannerView.setAdUnitId(adUnitId);

        AdSize adSize = getAdSize();
        bannerView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // The rating comes from AdsConfig and is passed to the AdMob adapter as a network extra.
        extras.putString("max_ad_content_rating", AdsConfig.maxAdContentRating);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        bannerView.loadAd(adRequest);

        bannerView.setAdListener(new BannerAdListener(this, container, context, 2));
    }

    /**
     * Converts the available width from pixels to dp for the adaptive banner.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Use the container's measured width once it has been laid out
        if (bannerContainer.getWidth() != 0) {
            widthPixels = bannerContainer.getWidth();
        }

        // The cast truncates. For example, 1080 px at density 2.75 gives 392.7, which becomes 392
        // dp, and a 1000 px container gives 363 dp.
        int adWidth = (int) (widthPixels / density);

        // Returns an anchored adaptive size for the current orientation at that dp width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
