/*
 * Runs the app's main screen, where the user starts creating or joining a call, and surrounds it
 * with ads, update checks and permission prompts. onCreate sets up the window and insets, then
 * either shows a banner or reuses the static AdView kept from an earlier instance. It also wires
 * the buttons, registers for app updates and builds the exit bottom sheet in one of two layouts.
 * Permission results use request code 102 for camera, 103 for audio and 101 for notifications.
 * Granting camera, then audio, ends in openNextScreen, which starts the create or join screen
 * according to isCreateMode.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.valrolio.videoconferenceonlinemeetings.BaseActivity;
import com.valrolio.videoconferenceonlinemeetings.LocaleWrapper;
import com.valrolio.videoconferenceonlinemeetings.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalAppOpenAds;
import com.valrolio.videoconferenceonlinemeetings.InsetsListener;
import com.valrolio.videoconferenceonlinemeetings.MessagingUtils;
import com.valrolio.videoconferenceonlinemeetings.WindowInsetsControllerHelper;
import com.valrolio.videoconferenceonlinemeetings.AppUpdateStateListener;
import com.valrolio.videoconferenceonlinemeetings.AppUpdateSuccessListener;
import com.valrolio.videoconferenceonlinemeetings.ActivityClickListener;
import com.valrolio.videoconferenceonlinemeetings.NativeAdListener;
import com.valrolio.videoconferenceonlinemeetings.ExitNativeAdLoadedListener;
import com.valrolio.videoconferenceonlinemeetings.WindowInsetsListener;
import com.valrolio.videoconferenceonlinemeetings.EdgeToEdgeHelper;
import com.valrolio.videoconferenceonlinemeetings.BannerAdListener;
import com.valrolio.videoconferenceonlinemeetings.AdsConfig;
import com.valrolio.videoconferenceonlinemeetings.WindowCutoutHelper;
import com.valrolio.videoconferenceonlinemeetings.InterstitialAds;

/**
 * Turns off lint's WrongConstant check for the whole class, including the raw flag combinations
 * passed to window and visibility calls below.
 */
@SuppressLint("WrongConstant")
public class Meet_CalAllMain_Activity extends BaseActivity {
    /**
     * Only openNextScreen reads this flag. Nothing in this class assigns it, so it stays false
     * (the join screen) unless it is set from outside.
     */
    public boolean isCreateMode;  // Store the mode (create or join)
    /**
     * Inflated in onCreate from one of two exit layouts. Every exit-control lookup goes through
     * this view, so an id missing from the chosen layout gives null.
     */
    public View exitDialogView;
    /**
     * Static, so it outlives any single instance. It holds the camera rationale dialog built when
     * camera access is denied but can still be asked for again.
     */
    public static Dialog cameraDialog;
    /**
     * Static like cameraDialog. It holds the microphone rationale dialog built on a denial that
     * can still be asked again.
     */
    public static Dialog microDialog;
    public Dialog cameraSettingDialog;
    public Dialog microSettingDialog;
    public final int permissionRequestCode = 111;
    /**
     * Created in onCreate, which registers appUpdateListener on it. onStop unregisters that
     * listener.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Height of the default display in pixels, measured once in onCreate and used only to size the
     * exit sheet's spacer.
     */
    public int screenHeight;
    public Space exitSpace;
    public BottomSheetDialog exitDialog;
    public FrameLayout exitAdContainer;

    public ShimmerFrameLayout exitAdLoader;
    /**
     * Static so the loaded banner survives the activity. A later onCreate moves this same view
     * into its own layout instead of requesting a new ad.
     */
    public static AdView adView;
    public LinearLayout bannerLayout;
    public FrameLayout bannerFrame;
    public ShimmerFrameLayout bannerLoader;

    public RelativeLayout createButton;
    public RelativeLayout joinButton;
    public ImageView overflowIcon;



    /**
     * Swaps in the context returned by LocaleWrapper before the activity is created, so resources
     * and layouts inflated later resolve through it.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.init(this);
        setContentView(R.layout.iof_load_main_activity);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.P) {
            // Display cutout modes exist only from API 28, hence the P guard. The helper works on
            // the window's own attributes object.
            WindowCutoutHelper.applyCutoutMode(getWindow().getAttributes());
        }
        View root = findViewById(R.id.root);
        // Two inset listeners are attached to the same root view: the ViewCompat one here and the
        // framework one on the next line.
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsListener(24));
        findViewById(R.id.root).setOnApplyWindowInsetsListener(insetsListener);
        // Guarded by the shared flag, so a repeated onCreate skips interstitial setup once the
        // flag is set.
        if (!AdsConfig.interstitialsInitialized) {
            InterstitialAds.init(this);
        }

        // Other configurations based on app settings
            bannerLayout = findViewById(R.id.ll_banner);
            bannerLoader = findViewById(R.id.sflBannerLoader);
            bannerFrame = findViewById(R.id.frm_layout_banner);
                        // Load ad only if not already loaded
            if (AdsConfig.showMainBannerFlag.equals("yes")) {
                // The flag is set only when online, so a first pass made offline does not count
                // as requested and a later online pass still loads the banner.
                if (!AdsConfig.mainBannerRequested) {

                    // When offline nothing is requested and the loader is not hidden, so the
                    // shimmer keeps showing on this pass.
                    if (AdsConfig.isNetworkConnected(this)) {
                        AdsConfig.mainBannerRequested = true;  // Update flag to indicate ad has been loaded
                        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"main_banner_prepared");
                        // Builds a new AdView, stores it in the static field and starts loading
                        // into the banner layout.
                        loadBannerAd(this, AdsConfig.mainBannerAdUnitId, bannerLayout);  // Load the banner ad
                    }
                } else {  // If ad is already loaded
                    MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"main_banner_2nd_time_come");

                    // A null view here leaves the shimmer visible and only logs an event.
                    if (adView != null) {  // Check if the ad view exists
                        // A view can have only one parent. The banner may still belong to a
                        // previous instance's layout, and addView below would throw if it were not
                        // detached first.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);  // Remove ad view from its parent
                        }

                        bannerLayout.removeAllViews();  // Clear any existing views in the layout
                        bannerLayout.addView(adView);  // Add the ad view to the layout
                        bannerLoader.setVisibility(View.GONE);  // Hide the loading indicator
                        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"main_banner_2nd_time_show");
                    }else {
                        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"main_banner_null");
                    }
                }
            } else {  // If App Open Ads are disabled, hide the banner frame
                bannerFrame.setVisibility(View.GONE);
            }

        // Initialize UI components
        createButton = findViewById(R.id.Clean_create);
        joinButton = findViewById(R.id.Clean_Join);
        overflowIcon = findViewById(R.id.icon_overflow);

        // S_V2 is API 32, so only API 33 and above reach the notification request;
        // requestNotificationPermission repeats the same check.
        if (sdk > Build.VERSION_CODES.S_V2) {
            requestNotificationPermission();
        }

        // Must come after the three views above are found, because the listeners are set directly
        // on them.
        setButtonClickListeners();  // Set up click listeners for buttons
        // The update info is fetched asynchronously and handed to AppUpdateSuccessListener. The
        // state listener registered next stays active until onStop.
        appUpdateManager= AppUpdateManagerFactory.create(Meet_CalAllMain_Activity.this);
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(new AppUpdateSuccessListener(this,9));
        appUpdateManager.registerListener(appUpdateListener);

        exitDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogThemeAds);
        // Picks the exit layout; the branch at the next showExitNativeFlag check wires controls that
        // match this choice, so both checks must stay in step. showExitNativeFlag must be non-null.
        if (AdsConfig.showExitNativeFlag.equals("yes")) {
            // Inflated without a parent. The window layout set below (full width, content height)
            // determines the sheet's size.
            exitDialogView = getLayoutInflater().inflate(R.layout.iof_dialog_exit_big_ad, null);
        } else {
            exitDialogView = getLayoutInflater().inflate(R.layout.iof_dialog_exit, null);

        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills displayMetrics in place. Only its heightPixels is kept.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;


        exitDialog.setContentView(exitDialogView);
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable by the back key, but the setCanceledOnTouchOutside(false) below stops a tap
        // outside from closing the sheet.
        exitDialog.setCancelable(true);
        // Taken from whichever layout was inflated and left null if that layout has no such id.
        exitAdContainer = exitDialogView.findViewById(R.id.frame);

        exitDialog.setCanceledOnTouchOutside(false);
        exitAdLoader = exitDialogView.findViewById(R.id.sflBNLoader);
        if (AdsConfig.showExitNativeFlag.equals("yes")) {

            TextView tap_to_exitt = exitDialogView.findViewById(R.id.tap_to_exit);
            exitSpace = exitDialogView.findViewById(R.id.space);
                tap_to_exitt.setOnClickListener(new ActivityClickListener(this,2));
                // Reuses the spacer's existing params object and writes it back, so both height
                // and width take effect.
                ViewGroup.LayoutParams attributes = exitSpace.getLayoutParams();
                // The spacer takes a sixth of the screen height, for example 2400 / 6 = 400 px.
                attributes.height = screenHeight / 6;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                exitSpace.setLayoutParams(attributes);

            // The native ad starts loading while the sheet is being built, well before the back
            // key can show it.
            loadNativeAd(AdsConfig.exitNativeAdUnitId);
        } else {
            // The plain exit layout has three controls, each with its own ActivityClickListener
            // code.
            FrameLayout exit_button = exitDialogView.findViewById(R.id.tv_exit);
            ImageView cancel_button = exitDialogView.findViewById(R.id.tv_cancle);
            ImageView appiconimg = exitDialogView.findViewById(R.id.vd_noimage);

                appiconimg.setOnClickListener(new ActivityClickListener(this,3));

            exit_button.setOnClickListener(new ActivityClickListener(this,4));

            cancel_button.setOnClickListener(new ActivityClickListener(this,5));
        }

        // Static flag shared with Meet_CalAppOpenAds. It is reset on every onCreate and set to
        // true in onBackPressed when the exit sheet appears.
        Meet_CalAppOpenAds.isShowingAd = false;
        // A new app-open ads object is built only when no ad is held and the application instance
        // exists; otherwise the existing state is kept.
        if (Meet_CalAppOpenAds.appOpenAd == null && Meet_CalMyApplicatioviden.getInstance() != null) {
            new Meet_CalAppOpenAds(Meet_CalMyApplicatioviden.getInstance());
        }

        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalAllMain_Activity_onCreate");
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this listener
     * is already non-null when onCreate attaches it to the root.
     */
    public final WindowInsetsListener insetsListener = new WindowInsetsListener(this);

    /**
     * Replaces the static adView with a fresh view for the given unit id. The view is not attached
     * here; ll_banner is handed to BannerAdListener together with the context and code 0.
     */
    public final void loadBannerAd(Context mContext,String Banner_id, LinearLayout ll_banner) {
        adView = new AdView(mContext);
        adView.setAdUnitId(Banner_id);

        // Step 4 - Determine the screen width (less decorations) to use for the ad.
        AdSize adSize = getAdSize();
        // Step 5 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // The same content-rating extra is sent with the native exit ad request.
        extras.putString("max_ad_content_rating",AdsConfig.maxAdContentRating);

        // Step 6 - Start loading the ad in the background.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new BannerAdListener(this, ll_banner, mContext, 0));
    }



    /**
     * Returns an anchored adaptive size for the banner width in dp. Called from onCreate before
     * layout, bannerLayout reports width 0, so the screen width is used. For example, 1080 px /
     * density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = bannerLayout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so 392.7 dp becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public final void onResume() {
        super.onResume();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalAllMain_Activity_onResume");
    }
    /**
     * Built at construction with a reference to this activity. It is registered in onCreate and
     * unregistered in onStop.
     */
    public final AppUpdateStateListener appUpdateListener=new AppUpdateStateListener(Meet_CalAllMain_Activity.this);
    @Override
    public final void onStop() {
        super.onStop();
        // Registration happens only in onCreate, so after the first onStop no update state
        // callbacks reach this activity.
        appUpdateManager.unregisterListener(appUpdateListener);
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalAllMain_Activity_onStop");

    }

    @Override
    public final void onStart() {
        super.onStart();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalAllMain_Activity_onStart");


    }

    @Override
    public final void onPause() {
        super.onPause();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalAllMain_Activity_onPause");

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalAllMain_Activity_onDestroy");

    }

    /**
     * Runs on every focus change, so bar colors and flags are set again each time focus returns,
     * for example after a dialog closes.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Resolved only when focus is gained. Focus loss leaves the window as it is.
            int _color = ContextCompat.getColor(this, R.color.white);
            Window window = this.getWindow();

            int sdk = Build.VERSION.SDK_INT;
            // clear translucent status and navigation bar flags
            if (sdk >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }

            if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(_color);
                window.setNavigationBarColor(Color.TRANSPARENT);

            }

            // light status bar icons with a hidden, sticky-immersive navigation bar
            if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                // Sticky immersive: a swipe from the edge shows the hidden navigation bar for a
                // moment, and it hides again without notifying the app.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }

            // From API 30 light status bar icons are set through the insets controller.
            // getInsetsController can return null, hence the check.
            if (sdk >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    WindowInsetsControllerHelper.setSystemBarsAppearance(insetsController, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            }

        }
    }

    /**
     * super is never called, so the back key never finishes this activity directly. It only shows
     * the exit sheet, and while the sheet is up the dialog handles back itself.
     */
    @Override
    public final void onBackPressed() {
        if (exitDialog != null && !exitDialog.isShowing()) {
            // Set just before showing, so the shared flag is already true when the sheet becomes
            // visible.
            Meet_CalAppOpenAds.isShowingAd=true;
            exitDialog.show();
        }
        // Logged on every back press, whether or not the sheet was shown.
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CalAllMain_Activity_onBackPressed");

    }



    /**
     * The three request codes are checked in separate ifs. Each branch reads the live permission
     * state through checkSelfPermission, not grantResults values.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 102) {

            // An empty result array means the request was interrupted. It is ignored, and no
            // dialog or retry follows.
            if (grantResults.length==0){
                return;
            }
            if (grantResults.length > 0 && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                // If camera permission is granted, check for audio permission
                if (!hasAudioPermission()) {
                    requestAudioPermission();  // Request audio permission if it's not granted
                } else {
                    openNextScreen();
                }
            } else {
                // If camera permission is denied, check if the "Don't ask again" option is selected
                boolean neverAskAgain = !shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA);

                if (neverAskAgain) {
                    // Show the camera settings dialog if permission is permanently denied
                    cameraSettingDialog = new Dialog(this);
                    cameraSettingDialog.setContentView(R.layout.iof_dialog_camera_setting);
                    cameraSettingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    cameraSettingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    cameraSettingDialog.setCancelable(false);
                    cameraSettingDialog.getWindow().setGravity(Gravity.CENTER);
                    cameraSettingDialog.setCanceledOnTouchOutside(false);
                    cameraSettingDialog.show();


                    TextView opensetting = cameraSettingDialog.findViewById(R.id.opensetting);
                    ImageView closesetting = cameraSettingDialog.findViewById(R.id.closesetting);

                        opensetting.setOnClickListener(new ActivityClickListener(this,10));
                        closesetting.setOnClickListener(new ActivityClickListener(this,11));
                } else {


                    // The rationale dialog is cancelable with back but not by touching outside.
                    // Its one button uses code 9.
                    cameraDialog = new Dialog(this);
                    cameraDialog.setContentView(R.layout.iof_dialog_camera);
                    cameraDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    cameraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    cameraDialog.setCancelable(true);
                    cameraDialog.setCanceledOnTouchOutside(false);
                    cameraDialog.getWindow().setGravity(Gravity.CENTER);

                    TextView cameraok = cameraDialog.findViewById(R.id.Allow_clik);

                        cameraok.setOnClickListener(new ActivityClickListener(this,9));


                    // Shown after its button is wired, while the settings dialogs are shown first
                    // and wired afterwards.
                    cameraDialog.show();
                }
            }
        }

        if (requestCode==103){

            if (grantResults.length==0){
                return;
            }
            if (grantResults.length > 0 && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                 // Audio permission granted
                // Handle Bluetooth permission on Android 12+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        openNextScreen();  // No Bluetooth permission required
                    } else {
                        openNextScreen();  // Both permissions are granted, open the next screen
                    }
                } else {
                    openNextScreen();  // For Android 11 and below, no Bluetooth permission required
                }

            } else {


                // Same split as for camera: permanent denial leads to a settings dialog (codes 0
                // and 1), otherwise a rationale dialog (code 12).
                boolean neverAskAgain = !shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO);

                if (neverAskAgain) {
                    microSettingDialog = new Dialog(this);
                    microSettingDialog.setContentView(R.layout.iof_dialog_micro_setting);
                    microSettingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    microSettingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    microSettingDialog.setCancelable(false);
                    microSettingDialog.getWindow().setGravity(Gravity.CENTER);
                    microSettingDialog.setCanceledOnTouchOutside(false);
                    microSettingDialog.show();


                    TextView tv_setting = microSettingDialog.findViewById(R.id.tv_setting);
                    ImageView closesetting = microSettingDialog.findViewById(R.id.closesetting);

                    tv_setting.setOnClickListener(new ActivityClickListener(this,0));
                    closesetting.setOnClickListener(new ActivityClickListener(this,1));
                } else {
                    // Stored in the static field. It is shown before its button listener is
                    // attached.
                    microDialog = new Dialog(this);
                    microDialog.setContentView(R.layout.iof_dialog_micro);
                    microDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    microDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    microDialog.setCancelable(true);
                    microDialog.setCanceledOnTouchOutside(false);
                    microDialog.getWindow().setGravity(Gravity.CENTER);
                    microDialog.show();

                    TextView microok = microDialog.findViewById(R.id.Allow_micro);


                        microok.setOnClickListener(new ActivityClickListener( this,12));

                }
            }
        }
        // Notification results are handled without checking for an empty grantResults array.
        if (requestCode == 101){

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)== PackageManager.PERMISSION_GRANTED) {

                // The permission is already held, so this call finds it granted and sends no new
                // request.
                requestNotificationPermission();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {


                // Each denial that still allows a rationale immediately asks again with the same
                // code 101, so the prompt repeats until it is granted or permanently denied.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        101);

            } else {

                // Fresh listeners replace the existing ones on the create, join and overflow
                // views.
                setButtonClickListeners();


            }

        }
    }


    /**
     * Requests one native ad for the given unit id with the same content-rating extra as the
     * banner. The loaded ad goes to ExitNativeAdLoadedListener and load events go to
     * NativeAdListener, both holding this activity.
     */
    public final void loadNativeAd(String native_id_n) {

        AdLoader.Builder builder = new AdLoader.Builder(this, native_id_n);


        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating",AdsConfig.maxAdContentRating);

        AdRequest adRequest2 =new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        builder.forNativeAd(new ExitNativeAdLoadedListener(this)).withAdListener(new NativeAdListener(this)).build().loadAd(adRequest2);


    }

    /**
     * This activity is not finished, so it stays on the back stack under the call screen it
     * starts.
     */
    public final void openNextScreen() {

        if (isCreateMode) {
            startActivity(new Intent(this, Meet_CalCreateCallActivity.class));  // Open create call screen
        } else {
            startActivity(new Intent(this, Meet_CalJoinCallActivity.class));  // Open join call screen
        }
    }



    /**
     * Asks for notifications only on API 33 and above, and only when not yet granted. The answer
     * arrives in onRequestPermissionsResult under code 101.
     */
    public final void requestNotificationPermission() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > Build.VERSION_CODES.S_V2) {
            // Android 13 (API level 33)
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }
    }
    /**
     * Checks the current grant only; it never prompts.
     */
    public final boolean hasAudioPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * The rationale check has no effect. The request below is always sent, and its answer comes
     * back under code 103.
     */
    public final void requestAudioPermission() {
        // Check if we need to explain the reason for requesting audio permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
             // Optional: show your custom permission rationale dialog
        }
        // Request the audio permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 103);
    }
    /**
     * Codes 6, 7 and 8 tell the shared ActivityClickListener class which of the three views was
     * tapped.
     */
    public final void setButtonClickListeners() {
        createButton.setOnClickListener(new ActivityClickListener(this,6));
        joinButton.setOnClickListener(new ActivityClickListener(this,7));
        overflowIcon.setOnClickListener(new ActivityClickListener(this,8));
    }


    // Handle activity result for camera or audio permission requests
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results carrying 102 or 103 are handled like the permission flow: the live camera and
        // audio state decides whether to open the next screen or ask again.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Camera permission granted, now check for audio permission
                if (hasAudioPermission()) {
                    openNextScreen();  // Open next screen if both permissions are granted
                } else {
                    requestAudioPermission();  // Request audio permission if not granted
                }
            } else {
                // Camera permission was denied, show the rationale and request again
                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 102);
            }
        } else if (requestCode == 103) {
            // Handle audio permission result if required
            if (hasAudioPermission()) {
                // Only audio is checked on this path. Camera is not re-checked before the next
                // screen opens.
                openNextScreen();  // Open next screen if both permissions are granted
            } else {
                requestAudioPermission();  // Request audio permission if not granted
            }
        }
    }
}
