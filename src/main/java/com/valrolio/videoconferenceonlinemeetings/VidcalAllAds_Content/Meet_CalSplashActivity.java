/*
 * Splash screen that animates the logo, may show an adaptive banner, and then either starts
 * loading remote config and ads or shows a no-internet dialog. Starting the load also posts a
 * TimeoutTask after timeoutMillis. onPause cancels that task and sets resumeRefresh, and onResume
 * then re-checks the network and either restarts the load or reshows the dialog. Connectivity is
 * watched through networkCallback, which is requested in onCreate and unregistered in onDestroy;
 * if the request throws, the write-settings screen is opened and onActivityResult retries on
 * request code 100. Static flags outlive the activity, so onCreate resets them, and navigateNext
 * picks the next screen from stored preferences and finishes this one.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.valrolio.videoconferenceonlinemeetings.PendingConfig;
import com.valrolio.videoconferenceonlinemeetings.AppUpdateDialogHelper;
import com.valrolio.videoconferenceonlinemeetings.ConfigSuccessListener;
import com.valrolio.videoconferenceonlinemeetings.FirebaseRemoteConfig;
import com.valrolio.videoconferenceonlinemeetings.InitListener;
import com.valrolio.videoconferenceonlinemeetings.NetworkCallbackHelper;
import com.valrolio.videoconferenceonlinemeetings.RemoteConfigComponent;
import com.valrolio.videoconferenceonlinemeetings.BaseActivity;
import com.valrolio.videoconferenceonlinemeetings.FetchTask;
import com.valrolio.videoconferenceonlinemeetings.LongHolder;
import com.valrolio.videoconferenceonlinemeetings.FetchContinuation;
import com.valrolio.videoconferenceonlinemeetings.R;
import com.valrolio.videoconferenceonlinemeetings.RemoteConfigClient;
import com.valrolio.videoconferenceonlinemeetings.ConfigSettings;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivityPreHelpStart.GetStartActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalAppOpenAds;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalSplashOpenAds;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CalLanguageSelectActivity;
import com.valrolio.videoconferenceonlinemeetings.InsetsListener;
import com.valrolio.videoconferenceonlinemeetings.MessagingUtils;
import com.valrolio.videoconferenceonlinemeetings.AppPreferences;
import com.valrolio.videoconferenceonlinemeetings.TimeoutTask;
import com.valrolio.videoconferenceonlinemeetings.ContinuationGuard;
import com.valrolio.videoconferenceonlinemeetings.DismissListener;
import com.valrolio.videoconferenceonlinemeetings.FirebaseAppHolder;
import com.valrolio.videoconferenceonlinemeetings.CallbackHelper;
import com.valrolio.videoconferenceonlinemeetings.BannerAdListener;
import com.valrolio.videoconferenceonlinemeetings.OtlpExporterBuilder;
import com.valrolio.videoconferenceonlinemeetings.ResultMapper;
import com.valrolio.videoconferenceonlinemeetings.AdsConfig;

import java.util.HashMap;
import java.util.Objects;

public class Meet_CalSplashActivity extends BaseActivity {
    /**
     * Null until registerActivityLauncher runs; every launch site checks for null and skips
     * opening the settings screen while it is still unset.
     */
    public ActivityResultLauncher<Intent> activityLauncher = null;
    /**
     * Stays -1 until a settings launch sets it to 100, the code that onActivityResult checks for.
     */
    public int pendingRequestCode = -1;
    public ImageView splashLogo;
    public LinearLayout contentLayout;
    public Animation slideUpAnimation,slideUpAnimation2;

    /**
     * resumeRefresh, navigated and noInternetShown are static and keep their values between
     * instances, which is why onCreate resets them; onPause sets resumeRefresh so the next
     * onResume re-checks the network.
     */
    public static boolean resumeRefresh = false;
    /**
     * Set when navigation starts, so any later navigateNext call returns without launching a
     * second screen.
     */
    public static boolean navigated = false;
    /**
     * 10,000 ms, so the timeout task fires 10 seconds after each load starts unless onPause
     * removes it first.
     */
    public final int timeoutMillis = 10000;

    public static boolean noInternetShown = false;

    public final NetworkCallbackHelper networkCallback =new NetworkCallbackHelper(this, 0);


    /**
     * Replaced on each loadRemoteConfigAndDelay call, so onPause can remove only the runnable
     * posted most recently.
     */
    public Handler handler;
    public Runnable timeoutRunnable;


    public Dialog noInternetDialog;
    /**
     * Set when dismissNoInternetDialog actually closes the dialog, and cleared in onResume just
     * before the dialog is shown again.
     */
    public boolean dialogDismissed = false;

    public LinearLayout bannerLayout;
    public AdView adView;
    public ShimmerFrameLayout shimmerLoader;
    public FrameLayout adFrameLayout;





    /**
     * Sets isAdShowing before the navigated guard, so every call marks the ad as showing, even
     * after navigation has already happened. If check_languagee is false, the language picker
     * opens with isfromsplash. Otherwise GetStart_Verify in the default shared preferences
     * decides: false opens GetStartActivity and true opens the main screen. For example, a
     * returning user with both values stored as true goes straight to Meet_CalAllMain_Activity.
     * The splash finishes in every branch.
     */
    public static void navigateNext(Meet_CalSplashActivity activity) {
        Meet_CalSplashOpenAds.isAdShowing = true;
        if (navigated) return;
        navigated = true;

        if (!AdsConfig.instance.getBooleanPref(activity, "check_languagee")) {
            activity.startActivity(new Intent(activity, Meet_CalLanguageSelectActivity.class).putExtra("isfromsplash", true));
        } else {
            AppPreferences appPreferences = AppPreferences.instance;
            // AppPreferences.preferences is filled on first use, from this activity's default
            // shared preferences.
            if (appPreferences.preferences == null) {
                appPreferences.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            }
            if (!appPreferences.preferences.getBoolean("GetStart_Verify", false)) {
                activity.startActivity(new Intent(activity, GetStartActivity.class));
            } else {
                activity.startActivity(new Intent(activity, Meet_CalAllMain_Activity.class));
            }
        }
        activity.finish();
    }

    /**
     * Returns false if the service lookup throws or there is no active network; a network that is
     * still connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = null;
        NetworkInfo activeNetwork = null;
        try {
            cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            activeNetwork = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public final void onBackPressed() {
        // The open ad reference is cleared after the default back handling, which may already have
        // finished the activity.
        super.onBackPressed();
        Meet_CalSplashOpenAds.appOpenAd = null;
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalSplashActivity_onBackPressed");
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static open ad so that nothing keeps holding it once this screen is
        // destroyed.
        Meet_CalSplashOpenAds.appOpenAd = null;
        try {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        } catch (IllegalArgumentException e) {
            // requestNetwork failed, so the callback was never registered.
        }
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalSplashActivity_onDestroy");
    }

    @Override
    public final void onStart() {
        super.onStart();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalSplashActivity_onStart");
    }

    @Override
    public final void onStop() {
        super.onStop();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalSplashActivity_onStop");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.iof_loadss_splashscreen);

        // Dark status bar icons on the white status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        ContinuationGuard.configure(this); 


        splashLogo = findViewById(R.id.spl_loff);
        contentLayout = findViewById(R.id.tette);

        // Load animations
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        // Two separate Animation objects are loaded so the logo and the content each run their own
        // copy.
        slideUpAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        // Start animations
        splashLogo.setAnimation(slideUpAnimation);
        contentLayout.setAnimation(slideUpAnimation2);

        // isAdShowing starts false so showNoInternetDialog can display the dialog until
        // navigateNext sets the flag.
        Meet_CalAppOpenAds.isShowingAd = true;
        Meet_CalSplashOpenAds.isAdShowing = false;

        // Reset because these statics keep their values from an earlier splash in the same
        // process; a leftover navigated=true would make navigateNext return without leaving this
        // screen.
        noInternetShown = false;
        resumeRefresh = false;


        navigated = false;

        // Clears the AdsConfig banner and interstitial request flags each time the splash starts.
        AdsConfig.mainBannerRequested=false;
        AdsConfig.createBannerRequested=false;
        AdsConfig.interstitialsInitialized=false;
        AdsConfig.joinBannerRequested=false;
        bannerLayout = findViewById(R.id.ll_banner);
        shimmerLoader = findViewById(R.id.sflBannerLoader);
        adFrameLayout = findViewById(R.id.frm_layout);

        // The banner loads only when showSplashBannerFlag equals yes exactly and a network is
        // connected. If the flag is yes but there is no network, the frame stays visible with no
        // ad. Any other flag value hides the frame.
        if (AdsConfig.showSplashBannerFlag.equals("yes")) {
            if (AdsConfig.isNetworkConnected(this)) {
                loadBannerAd(this, AdsConfig.splashBannerAdUnitId ,bannerLayout);
            }
        } else {
            adFrameLayout.setVisibility(View.GONE);
        }


        // Inflate the no-internet dialog layout
        View dialogView = LayoutInflater.from(this).inflate(R.layout.iof_dialog_no_internet_pendulum, null, false);

        noInternetDialog = new Dialog(this, R.style.BottomSheetDialogThemeAds);
        noInternetDialog.setContentView(dialogView);

        // Touching outside does not close the dialog; the two buttons and the close icon each get
        // a DismissListener, with indices 0, 1 and 2.
        noInternetDialog.setCanceledOnTouchOutside(false);
        Button wifiButton = dialogView.findViewById(R.id.btn_wifi_on);
        Button mobileDataButton = dialogView.findViewById(R.id.btn_mobile_data_on);
        ImageView close = dialogView.findViewById(R.id.close);

        wifiButton.setOnClickListener(new DismissListener(this,0));
        mobileDataButton.setOnClickListener(new DismissListener(this,1));
        close.setOnClickListener(new DismissListener(this,2));

        // Runs on every dismissal, including the programmatic one in dismissNoInternetDialog.
        noInternetDialog.setOnDismissListener(new DismissListener(this,1));

        // With a network, loading and the timeout begin; without one, only the dialog is shown,
        // and no load or timeout is started here.
        if (isNetworkAvailable(this)) {
            loadRemoteConfigAndDelay(timeoutMillis);
        } else {
            showNoInternetDialog();

        }
        try {
            // Requests a network with internet over Wi-Fi or cellular; networkCallback receives
            // its changes until onDestroy unregisters it.
            NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
            connectivityManager.requestNetwork(request, this.networkCallback);
        } catch (Exception e) {
            // If the request throws, the write-settings screen for this package is opened through
            // a newly registered launcher with request code 100; the nested catch repeats the same
            // steps if the first attempt also throws.
            try {
                e.printStackTrace();
                this.registerActivityLauncher();
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                this.pendingRequestCode = 100;
                ActivityResultLauncher<Intent> launcher = this.activityLauncher;
                if (launcher != null) {
                    launcher.launch(intent);
                }
            } catch (Exception es) {
                es.printStackTrace();
                this.registerActivityLauncher();
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                this.pendingRequestCode = 100;
                ActivityResultLauncher<Intent> launcher = this.activityLauncher;
                if (launcher != null) {
                    launcher.launch(intent);
                }
            }
        }

        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Splash_Act_onCreate");




}

    /**
     * Builds an AdView for bannerId at the anchored adaptive size for the current orientation,
     * then loads it with the content-rating extra, passing linearLayout and context to
     * BannerAdListener.
     */
    public final void loadBannerAd(Context context, String bannerId, LinearLayout linearLayout) {
        adView = new AdView(context);
        adView.setAdUnitId(bannerId);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width comes from bannerLayout, not from the linearLayout argument, and reads 0 before
        // layout, so the screen width is used instead. Example: 1080 px at density 2.75 gives
        // 392.7, which truncates to 392 dp.
        float adWidthPixels = this.bannerLayout.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));

        Bundle extras = new Bundle();

        // maxAdContentRating goes to AdMob as the max_ad_content_rating network extra.
        extras.putString("max_ad_content_rating", AdsConfig.maxAdContentRating);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        adView.loadAd(adRequest);

        adView.setAdListener(new BannerAdListener(this, linearLayout, context, 3));
    }



    @Override
    public final void onResume() {
        super.onResume();

        // resumeRefresh is false on the first resume after onCreate, so this branch runs only when
        // the screen returns after onPause.
        if (resumeRefresh) {
            resumeRefresh = false;

            if (isNetworkAvailable(this)) {
                dismissNoInternetDialog();
                // The load posts a new timeout that replaces the one onPause removed.
                loadRemoteConfigAndDelay(timeoutMillis);
            } else {
                // Cleared before reshowing; dismissNoInternetDialog sets it back to true on the
                // next real close.
                dialogDismissed = false;
                showNoInternetDialog();
            }
        }
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalSplashActivity_onResume");
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Both dialogs are closed and the pending timeout is removed, so nothing fires or stays on
        // screen while the activity is paused; resumeRefresh makes onResume repeat the network
        // check.
        Dialog updateDialog = AppUpdateDialogHelper.updateDialog;
        if (updateDialog != null && updateDialog.isShowing()) {
            AppUpdateDialogHelper.updateDialog.dismiss();
        }

        dismissNoInternetDialog();
        resumeRefresh = true;
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }

        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "Meet_CalSplashActivity_onPause");
    }



    /**
     * noInternetShown is set before the ad check, so it reads true even when an open ad suppresses
     * the dialog; a null or already visible dialog is left alone.
     */
    public final void showNoInternetDialog() {
        if (noInternetDialog != null && !noInternetDialog.isShowing()) {
            noInternetShown = true;
            if (Meet_CalSplashOpenAds.isAdShowing)return;
            noInternetDialog.show();

        }
    }

    /**
     * Does nothing unless the dialog is showing, so dialogDismissed turns true only after a real
     * close.
     */
    public final void dismissNoInternetDialog() {
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetShown = false;
            noInternetDialog.dismiss();
            dialogDismissed = true;

        }
    }


    /**
     * Each call registers a new launcher under a unique key, activity_rq# plus the next value of
     * nextLocalRequestCode, and stores it in activityLauncher. A null registry throws
     * NullPointerException with the message registry. Registration tied to a lifecycle owner must
     * happen before the activity is started, which holds for the calls made from onCreate.
     */
    public final void registerActivityLauncher() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        OtlpExporterBuilder callback = new OtlpExporterBuilder(this, 15);
        ActivityResultRegistry registry = this.activityResultRegistry;
        Objects.requireNonNull(registry, "registry");
        this.activityLauncher = registry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, contract, callback);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, set when the settings screen was launched, retries the network
        // request. The retry reuses the existing activityLauncher instead of registering another
        // one, and skips the launch if it is null.
        if (requestCode == 100) {
            try {
                NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
                ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
                connectivityManager.requestNetwork(request, this.networkCallback);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + this.getPackageName()));
                    this.pendingRequestCode = 100;
                    ActivityResultLauncher<Intent> launcher = this.activityLauncher;
                    if (launcher != null) {
                        launcher.launch(intent);
                    }
                } catch (Exception es) {
                    es.printStackTrace();
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + this.getPackageName()));
                    this.pendingRequestCode = 100;
                    ActivityResultLauncher<Intent> launcher = this.activityLauncher;
                    if (launcher != null) {
                        launcher.launch(intent);
                    }
                }
            }

        }

    }

    /**
     * Each call replaces the shared update dialog. The splash open ad is built at most once per
     * process, because splashOpenAdsCreated is not reset in onCreate.
     */
    public final void loadRemoteConfigAndDelay(int delay) {
        AppUpdateDialogHelper.updateDialog = new Dialog(this);
        if (!AdsConfig.splashOpenAdsCreated) {
            AdsConfig.splashOpenAdsCreated = true;
            new Meet_CalSplashOpenAds(Meet_CalMyApplicatioviden.getInstance(), this);

        }

        // Initialize Mobile Ads
        MobileAds.initialize(this, new InitListener(this));

        // Without a network, only the timeout below is posted and the config fetch is skipped.
        if (isNetworkAvailable(this)) {
            MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics, "remort_data_loadstart");
            AppUpdateDialogHelper.enabled = true;

            // Reset retry count and post a new retry task
            AppUpdateDialogHelper.retryCount = 0;
            PendingConfig pendingConfig = AppUpdateDialogHelper.pendingConfig = new PendingConfig(5);
            AppUpdateDialogHelper.mainHandler.post(pendingConfig);

            // Set current activity and obtain the FirebaseRemoteConfig
            AppUpdateDialogHelper.currentActivity = this;
            // Resolves FirebaseRemoteConfig from the component registered on FirebaseAppHolder and
            // stores it as adsHelper for the fetch steps below.
            RemoteConfigComponent adsProvider = (RemoteConfigComponent) FirebaseAppHolder.getInstance().get(RemoteConfigComponent.class);
            AppUpdateDialogHelper.adsHelper = adsProvider.get();


            // Fetch remote config values
            LongHolder lh=new LongHolder();
            long fetchInterval=RemoteConfigClient.defaultFetchInterval  ;
            lh.value=0;

            LongHolder lh1=new LongHolder();
            lh1.value=lh.value;
            FirebaseRemoteConfig adManager = AppUpdateDialogHelper.adsHelper;
            FetchTask fetchTask=new FetchTask(adManager,lh1,2);
            Tasks.call(adManager.executor, fetchTask);


            FirebaseRemoteConfig configAdManager = AppUpdateDialogHelper.adsHelper;

            RemoteConfigClient remoteConfig = configAdManager.remoteConfig;
            ConfigSettings cs=remoteConfig.settings;
            // A stored minimum_fetch_interval_in_seconds takes priority;
            // RemoteConfigClient.defaultFetchInterval is used only when no value is stored.
            long interval=cs.prefs.getLong("minimum_fetch_interval_in_seconds", fetchInterval);

            // Copies defaultsMap so that adding the fetch-type entry leaves the shared map
            // unchanged.
            HashMap customSignals=new HashMap(remoteConfig.defaultsMap);

            customSignals.put("X-Firebase-RC-Fetch-Type", "BASE/1");

            // The fetcher's task continues with FetchContinuation on remoteConfig.executor, its
            // success is mapped through ResultMapper, and then ConfigSuccessListener runs on
            // configAdManager.executor. A failure at any step skips the later success steps and
            // reaches the completion listener.
            Task fetch = remoteConfig.fetcher.getTask();
            FetchContinuation fc=new FetchContinuation(remoteConfig,interval,customSignals);
            Task continuation = fetch.continueWithTask(remoteConfig.executor, fc);
            Task propagateResponse = continuation.onSuccessTask(ResultMapper.INSTANCE, new InsetsListener(22));

            final ConfigSuccessListener csl=new ConfigSuccessListener(configAdManager);
            // Binding the completion listener to currentActivity makes it activity-scoped, so it
            // is removed when that activity stops.
            propagateResponse.onSuccessTask(configAdManager.executor, csl).addOnCompleteListener(AppUpdateDialogHelper.currentActivity, new CallbackHelper(8));

        }
        // Posted whether or not a network was found. A new Handler on this thread's looper and a
        // new runnable replace the previous ones, so onPause can cancel only the latest.
        handler = new Handler();
        timeoutRunnable = new TimeoutTask(this,18);
        handler.postDelayed(timeoutRunnable, delay);

    }





}
