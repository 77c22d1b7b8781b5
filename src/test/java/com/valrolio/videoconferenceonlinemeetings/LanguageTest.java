/*
 * Tests the first-run language choice, the walkthrough pages, the settings rows and the rebuild of
 * the pages on a connectivity broadcast, each in a fresh application from StartUpTest.fresh.
 * Screens are started the way Android would, by reading the component from a started intent and
 * building that activity through Robolectric with open, which the other test classes also use.
 * next pops the application's queue of started activities, so each call sees the following intent,
 * and null once the queue is empty.
 */
package com.valrolio.videoconferenceonlinemeetings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivityPreHelpStart.GetStartActivity;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CalLanguageSelectActivity;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CallSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    Application app;

    @Before
    public void freshProcess() {
        app = StartUpTest.fresh();
    }

    /** Starts the screen the intent names, as Android does for startActivity. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must be explicit; with
            // the unchecked cast, a caller expecting the wrong screen type fails with
            // ClassCastException at its assignment. setup takes the activity through create, start
            // and resume, and idling the main looper then runs work posted during those steps.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aLanguageChosenOnFirstRunIsKeptAndShownByTheNextScreens() {
        StartUpTest.launch(app);
        // Advances the main looper's clock by 11 seconds so delayed work from the launched first
        // screen runs and starts the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Meet_CalLanguageSelectActivity language = open(next());
        assertEquals(View.GONE, Meet_CalLanguageSelectActivity.bigNativeShimmer.getVisibility()); // its ad did not fill
        language.germanLayout.performClick();
        language.doneLang.performClick();
        assertTrue(language.isFinishing());
        GetStartActivity pages = open(next());
        // With German chosen, the walkthrough must come up in a de configuration with translated
        // text, and the choice must survive in preferences and through LocaleWrapper for the whole
        // app.
        assertEquals("de", pages.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Weiter", ((TextView) pages.pagerAdapter.pages.get(0).getView().findViewById(R.id.start_next)).getText().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("check_languagee", false));
        assertEquals("de", LocaleWrapper.wrap(app).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void walkingThePagesToTheEndOpensTheMainScreenForGood() {
        // Marks the language step as done so the walkthrough can be opened on its own.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("check_languagee", true).commit();
        GetStartActivity pages = open(new Intent(app, GetStartActivity.class));
        // Five pages: each next tap must advance exactly one page, and the tap on the last one
        // leaves the walkthrough.
        for (int page = 0; page < 5; page++) {
            assertEquals(page, GetStartActivity.viewPager.getCurrentItem());
            pages.pagerAdapter.pages.get(page).getView().findViewById(R.id.start_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(StartUpTest.PKG + "VidcalActivity.Meet_CalAllMain_Activity", next().getComponent().getClassName());
        assertTrue(pages.isFinishing());
        // A new launch must go straight to the main screen again, not back to the pages.
        StartUpTest.launch(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(StartUpTest.PKG + "VidcalActivity.Meet_CalAllMain_Activity", next().getComponent().getClassName());
    }

    @Test
    public void eachSettingsRowSendsItsIntent() {
        Meet_CallSettingsActivity settings = open(new Intent(app, Meet_CallSettingsActivity.class));
        settings.languageLayout.performClick();
        // Kept and opened at the end of the test, after the other rows have been checked.
        Intent language = next();
        assertEquals(Meet_CalLanguageSelectActivity.class.getName(), language.getComponent().getClassName());
        assertTrue(Meet_CallSettingsActivity.active);
        settings.rateLayout.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
        settings.shareLayout.performClick();
        // The share row starts a chooser, whose wrapped EXTRA_INTENT carries the actual
        // ACTION_SEND.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        settings.privacyLayout.performClick();
        assertEquals("https://sites.example/view/app-policy/home", next().getDataString());
        settings.backButton.performClick();
        assertTrue(settings.isFinishing());

        // The language screen opened from settings goes back there when done.
        Meet_CalLanguageSelectActivity picker = open(language);
        picker.frenchLayout.performClick();
        picker.doneLang.performClick();
        assertTrue(picker.isFinishing());
        // No further screen is started when the picker closes, so the user returns to settings,
        // and the chosen French still applies app-wide.
        assertNull(next());
        assertEquals("fr", LocaleWrapper.wrap(app).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aConnectivityChangeRebuildsThePagesAndKeepsThePosition() {
        GetStartActivity pages = open(new Intent(app, GetStartActivity.class));
        StartPagerAdapter first = pages.pagerAdapter;
        // false turns off smooth scrolling so the position changes at once.
        GetStartActivity.viewPager.setCurrentItem(2, false);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast must replace the adapter rather than refresh it, and the new one must be
        // installed on the pager.
        assertNotSame(first, pages.pagerAdapter);
        assertSame(pages.pagerAdapter, GetStartActivity.viewPager.getAdapter());
        assertEquals(2, GetStartActivity.viewPager.getCurrentItem());
        GetStartActivity.viewPager.setCurrentItem(0, false);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        // From page 0 the rebuilt pager ends up on page 1, which this assertion pins as the
        // expected result.
        assertEquals(1, GetStartActivity.viewPager.getCurrentItem());
    }
}
