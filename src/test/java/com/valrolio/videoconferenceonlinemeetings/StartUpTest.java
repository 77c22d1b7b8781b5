/*
 * Robolectric tests that drive the app's start-up from the splash activity and check which screen
 * it opens and when. Each test begins with fresh(), which resets the start-up state held in
 * statics. launch() then records the uptime, and routeAt() advances the main looper's clock
 * relative to that launch and reads the next started activity. The tests cover routing by saved
 * preference flags, the offline dialog that holds the splash until a network callback arrives, and
 * app-open ads that never fill.
 */
package com.valrolio.videoconferenceonlinemeetings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalSplashActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalAppOpenAds;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalSplashOpenAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * The trailing dot lets a class's package-relative name be appended directly to form the full
     * class name.
     */
    static final String PKG = "com.valrolio.videoconferenceonlinemeetings.";
    static final String LANGUAGE = PKG + "Vidcal_CountryLanguage.Meet_CalLanguageSelectActivity";
    /**
     * Static so the static launch() can set it; routeAt() measures its target time from this, so
     * each launch, or the manual reset after the network returns, moves the base for later waits.
     */
    static long launchedAt;
    Application app;

    @Before
    public void freshProcess() {
        app = fresh();
    }

    /** This test's Application, with the start-up state the app keeps in statics (which outlive one test's
     * Application here) as in a new process. */
    static Application fresh() {
        // Each test gets a new Application, but these statics survive between tests, so they are
        // reset before any launch can read them.
        AppPreferences.instance.preferences = null;
        AdsConfig.instance.prefs = null;
        AdsConfig.splashOpenAdsCreated = false;
        return RuntimeEnvironment.getApplication();
    }

    static Meet_CalSplashActivity launch(Context context) {
        // Recorded before starting, so routeAt offsets count from the start call itself.
        launchedAt = SystemClock.uptimeMillis();
        try {
            return AppLauncher.start(context);
        } catch (Exception e) {
            // Wrapping the checked exception as AssertionError lets tests call launch without
            // declaring throws and fail on any start-up exception.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the given time after the launch; the screen started, if any. */
    Intent routeAt(long millis) {
        // Example: launched at 1000, now 1200, routeAt(9500) idles 9300 ms so the clock reaches
        // 10500; if the clock is already past the target, Math.max keeps the duration at zero.
        // getNextStartedActivity returns null when nothing was started and removes what it
        // returns, so each call sees only newer starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, launchedAt + millis - SystemClock.uptimeMillis())));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startUpRoutesByWhatIsDone() {
        // The application instance, analytics and HTTP client exist before any activity runs, so
        // they are checked before the first launch.
        assertSame(app, Meet_CalMyApplicatioviden.getInstance());
        assertNotNull(Meet_CalMyApplicatioviden.analytics);
        assertEquals(60000, HttpClientHolder.client.readTimeoutMillis());
        Meet_CalSplashActivity splash = launch(app);
        assertNotNull(splash.findViewById(R.id.spl_loff));
        // Nothing is started by 9.5 s but the language screen is by 10.5 s, which places the
        // routing between the two.
        assertNull(routeAt(9500));
        assertEquals(View.GONE, splash.findViewById(R.id.frm_layout).getVisibility()); // the banner did not fill
        Intent next = routeAt(10500);
        assertEquals(LANGUAGE, next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isfromsplash", false));
        assertTrue(splash.isFinishing());
        // Idling on to 30 s starts nothing more, so the splash routes only once.
        assertNull(routeAt(30000));
        // Remote config failed (no server): the defaults stay.
        assertEquals("YOUR_AD_UNIT_ID", AdsConfig.appOpenAdUnitId);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.endsWith("remort_data_failed")));

        // commit() writes synchronously, so the next launch already sees the flag; with
        // check_languagee set the route becomes GetStartActivity, and with GetStart_Verify also
        // set it becomes Meet_CalAllMain_Activity.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("check_languagee", true).commit();
        launch(app);
        assertEquals(PKG + "VidcalActivityPreHelpStart.GetStartActivity", routeAt(10500).getComponent().getClassName());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("GetStart_Verify", true).commit();
        launch(app);
        assertEquals(PKG + "VidcalActivity.Meet_CalAllMain_Activity", routeAt(10500).getComponent().getClassName());
    }

    @Test
    public void offlineTheDialogHoldsTheSplashUntilTheNetworkReturns() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored after the offline part.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Meet_CalSplashActivity splash = launch(app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Each dialog button opens a system settings screen, identified by the action of the
        // started intent.
        dialog.findViewById(R.id.btn_wifi_on).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.btn_mobile_data_on).performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // While offline no screen is started even after 30 s.
        assertNull(routeAt(30000));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Resetting the launch time makes the later routeAt(10500) count from the network's return
        // instead of from the first launch.
        launchedAt = SystemClock.uptimeMillis();
        // Calling onAvailable on every registered callback imitates the network coming back; the
        // idle then runs what they posted.
        shadowOf(cm).getNetworkCallbacks().forEach(c -> c.onAvailable(cm.getActiveNetwork()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(splash.isFinishing());
        assertEquals(LANGUAGE, routeAt(10500).getComponent().getClassName());

        // A network that exists but is DISCONNECTED also counts as offline here, since the dialog
        // is shown again.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        splash = launch(app);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing()); // closing the dialog offline ends the splash
    }

    @Test
    public void appOpenAdsThatDoNotFillLetTheAppGoOn() {
        Meet_CalSplashActivity splash = launch(app);
        // Calling the foreground hook directly starts a load; idling delivers the no-fill result,
        // which clears isLoading and leaves no ad.
        Meet_CalSplashOpenAds.instance.onMoveToForeground(); // the process comes to the foreground
        assertTrue(Meet_CalSplashOpenAds.isLoading);
        shadowOf(Looper.getMainLooper()).idle();
        // The splash's app-open ad did not fill.
        assertFalse(Meet_CalSplashOpenAds.isLoading);
        assertNull(Meet_CalSplashOpenAds.appOpenAd);
        // An ad that cannot show routes on at once, and the timeout does not route again.
        new FullScreenAdCallback(splash, 2).onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
        assertEquals(LANGUAGE, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(routeAt(30000));

        Meet_CalAppOpenAds resumeAds = new Meet_CalAppOpenAds(Meet_CalMyApplicatioviden.getInstance());
        // onStart plus an idle runs this instance's load to its no-fill result, so no ad ends up
        // available.
        resumeAds.onStart();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Meet_CalAppOpenAds.appOpenAd);
        assertFalse(resumeAds.isAdAvailable());
    }
}
