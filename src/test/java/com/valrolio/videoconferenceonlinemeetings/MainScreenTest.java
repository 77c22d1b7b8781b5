/*
 * Tests the main screen reached from the splash after the first-run steps: its buttons, its exit
 * sheet and the order in which it asks for the camera and the microphone. openFromSplash stores
 * both first-run flags, launches, lets 11 seconds of main-looper time pass and opens whatever the
 * splash started. Permission results are delivered by calling onRequestPermissionsResult directly,
 * after shaping the package manager's rationale answer and the set of granted permissions.
 */
package com.valrolio.videoconferenceonlinemeetings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CallSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Class-name prefix of the call screens; MeetingRoomsTest reuses it.
     */
    static final String SCREENS = StartUpTest.PKG + "VidcalActivity.";
    Application app;

    @Before
    public void freshProcess() {
        app = StartUpTest.fresh();
    }

    /** The main screen as the splash opens it once the first-run steps are done. */
    Meet_CalAllMain_Activity openFromSplash() {
        // With both flags true the splash goes to the main screen rather than the language picker
        // or the walkthrough.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("check_languagee", true)
                .putBoolean("GetStart_Verify", true).commit();
        StartUpTest.launch(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        return LanguageTest.open(shadowOf(app).getNextStartedActivity());
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void createJoinSettingsAndExit() {
        // Both permissions are granted up front, so create opens its screen without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Meet_CalAllMain_Activity main = openFromSplash();
        main.createButton.performClick();
        assertEquals(SCREENS + "Meet_CalCreateCallActivity", next().getComponent().getClassName());
        main.joinButton.performClick();
        assertEquals(SCREENS + "Meet_CalJoinCallActivity", next().getComponent().getClassName());
        main.overflowIcon.performClick();
        assertEquals(Meet_CallSettingsActivity.class.getName(), next().getComponent().getClassName());
        main.onBackPressed();
        // Back shows the exit sheet instead of finishing.
        assertTrue(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.exitAdLoader.isShown()); // the exit sheet's native ad did not fill
        main.exitDialogView.findViewById(R.id.tap_to_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void cameraThenMicrophoneArePermissionsAskedInTurn() {
        Meet_CalAllMain_Activity main = openFromSplash();
        ShadowActivity screen = shadowOf(main);
        main.createButton.performClick();
        // With nothing granted, create asks for the camera alone, under request code 102.
        assertEquals(102, screen.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, screen.getLastRequestedPermission().requestedPermissions[0]);

        // Denied with a rationale: the allow dialog asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        main.onRequestPermissionsResult(102, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(Meet_CalAllMain_Activity.cameraDialog.isShowing());
        ShadowActivity.PermissionsRequest first = screen.getLastRequestedPermission();
        Meet_CalAllMain_Activity.cameraDialog.findViewById(R.id.Allow_clik).performClick();
        // A new request object proves the dialog's allow button asked again, still under 102.
        assertNotSame(first, screen.getLastRequestedPermission());
        assertEquals(102, screen.getLastRequestedPermission().requestCode);
        // Denied for good: the settings dialog opens the app's settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        // Without a rationale the denial is treated as final, and the settings dialog is used
        // instead.
        main.onRequestPermissionsResult(102, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        main.cameraSettingDialog.findViewById(R.id.opensetting).performClick();
        // The app's settings screen is started for a result.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, screen.getNextStartedActivityForResult().intent.getAction());

        // Camera granted, microphone missing: the microphone is asked next.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(102, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Code 103 is the microphone's request, made only after the camera is granted.
        assertEquals(103, screen.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, screen.getLastRequestedPermission().requestedPermissions[0]);
        // Camera granted with the microphone already allowed: the next screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(102, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // With both granted, the same camera result now opens the create screen.
        assertEquals(SCREENS + "Meet_CalCreateCallActivity", next().getComponent().getClassName());
    }
}
