/*
 * Sets up the screen where a user enters a name, picks one of two meeting options and starts a
 * call. onCreate applies the edge-to-edge and cutout settings, then fills the banner area and
 * wires the option rows, start button and back icon to listener classes. On the first online visit
 * it requests a banner through loadBanner. Later visits move the existing banner into this screen.
 * The name saved under "name" in "MyPrefs" is put back in the field. Each lifecycle step logs an
 * analytics event.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.google.android.gms.ads.BaseAdView;
import com.valrolio.videoconferenceonlinemeetings.BackClickListener;
import com.valrolio.videoconferenceonlinemeetings.BaseActivity;
import com.valrolio.videoconferenceonlinemeetings.LocaleWrapper;
import com.valrolio.videoconferenceonlinemeetings.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;
import com.valrolio.videoconferenceonlinemeetings.InsetsListener;
import com.valrolio.videoconferenceonlinemeetings.MessagingUtils;
import com.valrolio.videoconferenceonlinemeetings.EdgeToEdgeHelper;
import com.valrolio.videoconferenceonlinemeetings.BannerAdListener;
import com.valrolio.videoconferenceonlinemeetings.CreateOptionClickListener;
import com.valrolio.videoconferenceonlinemeetings.MeetingActionTask;
import com.valrolio.videoconferenceonlinemeetings.AdsConfig;
import com.valrolio.videoconferenceonlinemeetings.WindowCutoutHelper;
import androidx.core.view.ViewCompat;
import com.valrolio.videoconferenceonlinemeetings.InterstitialAds;

public class Meet_CalCreateCallActivity extends BaseActivity {

    public TextView startButton;
    public EditText nameEditText;
    public ImageView backIcon;
    public RelativeLayout oneLayout,groupLayout;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ImageView manIcon,groupIcon;
    public int selectedOption = 0;
    /**
     * Set in onCreate and again in every onResume, so it refers to the instance most recently
     * created or resumed. None of the shown methods clears it.
     */
    public static Meet_CalCreateCallActivity activeInstance;
    public TextView oneText,groupText;
    public LinearLayout bannerContainer;
    public ShimmerFrameLayout shimmerBanner;
    public FrameLayout bannerFrame;
    /**
     * This is static so the banner made on the first online visit outlives this activity. onCreate
     * of a later instance moves it into its own container instead of requesting a new ad.
     */
    public static AdView bannerAdView;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalCreateCallActivity_onBackPressed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iof_mlop_activitycreat_call);

        EdgeToEdgeHelper.initialize(this);

        // The cutout helper is only called on API 28 (P) and up, where display-cutout modes exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowCutoutHelper.setShortEdgesMode(lp);
        }

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.toplout), new InsetsListener(25));

        bannerContainer = findViewById(R.id.ll_banner);
        shimmerBanner = findViewById(R.id.sflBannerLoader);
        bannerFrame = findViewById(R.id.frm_layout);

        // equals is called on the flag itself, so showCreateBannerFlag must be non-null by the
        // time this screen opens.
        if (AdsConfig.showCreateBannerFlag.equals("yes")) {
            // The flag is set only when online, so after an offline first visit a later online
            // visit still calls loadBanner.
            if (!AdsConfig.createBannerRequested) {

                if (AdsConfig.isNetworkConnected(Meet_CalCreateCallActivity.this)) {
                    AdsConfig.createBannerRequested = true;
                    MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "create_banner_prepared");
                    loadBanner(Meet_CalCreateCallActivity.this, AdsConfig.createBannerAdUnitId, bannerContainer);
                }
            } else {

                // Reached on any visit after the request flag was set, whether or not the earlier
                // request produced an ad.
                MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "create_banner_2nd_time_come");
                if (bannerAdView != null) {

                    // A View can have only one parent, and addView throws IllegalStateException if
                    // it still has one. The banner is therefore detached from the previous
                    // screen's container first.
                    if (bannerAdView.getParent() != null) {
                        ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
                    }
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerAdView);

                    // The shimmer placeholder is hidden at once because no new request is made for
                    // the reused view.
                    shimmerBanner.setVisibility(View.GONE);
                    MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "create_banner_2nd_time_show");
                } else {
                    // With no AdView to reuse, only the event is logged. The container and shimmer
                    // are left as the layout set them.
                    MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "create_banner_null");
                }
            }
        } else {
            // When showCreateBannerFlag is not "yes", the whole banner area is hidden and no ad is
            // requested.
            bannerFrame.setVisibility(View.GONE);
        }

        activeInstance = this;
        startButton = findViewById(R.id.ove_start);
        nameEditText = findViewById(R.id.over_uieditName);
        backIcon = findViewById(R.id.ove_ivBack);
        oneLayout = findViewById(R.id.ove_rlOne);
        groupLayout = findViewById(R.id.ove_rlGroup);
        manIcon = findViewById(R.id.ove_icMan);
        groupIcon = findViewById(R.id.ove_icGroup);
        oneText = findViewById(R.id.ovetv_one);
        groupText = findViewById(R.id.ovetv_group);

        Resources resources = getResources();
        String[] options = resources.getStringArray(R.array.meeting_options);
        // A one-element array starting with the first option. The same instance goes to all three
        // listeners, so a change to selected[0] made by one is seen by the others. meeting_options
        // must have at least one entry.
        String[] selected = new String[]{options[0]};

        selectedOption = 0;
        // Only a non-empty saved name replaces the field's text. A missing key falls back to ""
        // and leaves the layout default.
        prefs = getSharedPreferences("MyPrefs",MODE_PRIVATE);
        prefsEditor = prefs.edit();
        String savedName = prefs.getString("name", "");
        if (!savedName.isEmpty()) {
            nameEditText.setText(savedName);
        }

        // Both rows use the same listener class with the same shared arrays and differ only by the
        // last argument.
        oneLayout.setOnClickListener(new CreateOptionClickListener(this, selected,options,0));
        groupLayout.setOnClickListener(new CreateOptionClickListener(this, selected,options,1));
        startButton.setOnClickListener(new MeetingActionTask(this, options,selected,0));
        backIcon.setOnClickListener(new BackClickListener(this, 3));

        InterstitialAds.loadAds(Meet_CalCreateCallActivity.this);

        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalCreateCallActivity_onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalCreateCallActivity_onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalCreateCallActivity_onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        activeInstance = this;
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalCreateCallActivity_onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalCreateCallActivity_onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalCreateCallActivity_onStop");
    }

    /**
     * Creates a new AdView and stores it in the static field before anything else, so a later
     * visit finds it even if this load fails. It then builds a request with the AdMob extras
     * bundle, sizes an anchored adaptive banner and starts the load. The width is read from the
     * field this.bannerContainer, while the parameter goes to the listener. onCreate passes the
     * field, so both are the same view there.
     */
    public void loadBanner(Context context, String adUnitId, LinearLayout bannerContainer) {
        bannerAdView = new AdView(context);
        bannerAdView.setAdUnitId(adUnitId);

        Bundle extras = new Bundle();
        // AdMob network extra that caps the ad content rating at the value in maxAdContentRating.
        extras.putString("max_ad_content_rating", AdsConfig.maxAdContentRating);

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        BaseAdView adContainer = bannerAdView;

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // In onCreate the container has not been measured yet, so this is usually 0 on the first
        // call.
        float adWidthPixels = this.bannerContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size API takes a width in dp. For example, 1080 px at density 2.625 gives
        // (int)(1080 / 2.625) = 411 dp, with the fraction truncated.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for this width in the current orientation.
        AdSize size=AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adContainer.setAdSize(size);
        bannerAdView.loadAd(request);

        // loadAd completes asynchronously, so the listener added right after it still gets the
        // load result.
        bannerAdView.setAdListener(new BannerAdListener(this, bannerContainer, context, 1));
    }
}
