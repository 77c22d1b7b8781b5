/*
 * Builds the settings screen. The base context is first wrapped through LocaleWrapper. Then
 * onCreate applies a white status bar, installs ContinuationGuard, and attaches a
 * SettingsClickListener to each of five views. Each listener carries this activity and its own
 * index from 0 to 4. Each lifecycle callback shown calls its super method first and then logs an
 * analytics event through MessagingUtils.logEvent.
 */
package com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valrolio.videoconferenceonlinemeetings.BaseActivity;
import com.valrolio.videoconferenceonlinemeetings.ContinuationGuard;
import androidx.core.content.ContextCompat;
import com.valrolio.videoconferenceonlinemeetings.LocaleWrapper;
import com.valrolio.videoconferenceonlinemeetings.MessagingUtils;
import com.valrolio.videoconferenceonlinemeetings.R;
import com.valrolio.videoconferenceonlinemeetings.SettingsClickListener;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalMyApplicatioviden;

public class Meet_CallSettingsActivity extends BaseActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapped context becomes this activity's base context before any resources are
        // loaded, so layouts and strings resolve through whatever LocaleWrapper.wrap returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed returns, so the event is recorded even when that call
        // starts finishing the activity.
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CallSettingsActivity_onBackPressed");
    }

    public static boolean active = false;
    public RelativeLayout languageLayout, rateLayout, shareLayout,privacyLayout;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below; without a content view they return null,
        // and the setOnClickListener calls would throw NullPointerException.
        setContentView(R.layout.e_go_motosettingslay);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // The light-status-bar flag draws dark icons so they stay visible on the white bar. This
        // call replaces the whole flag set on the decor view, so any flags set earlier are
        // cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        ContinuationGuard.install(this);

        languageLayout = findViewById(R.id.Gofor_language_Lin);
        rateLayout = findViewById(R.id.Gofor_rate_lin);
        shareLayout = findViewById(R.id.Gofor_share_Lin);
        privacyLayout = findViewById(R.id.Gofor_privacy_lin);
        backButton = findViewById(R.id.Gofor_backtodownload);

        // All five views share one listener class; the integer passed with this activity is the
        // only thing that differs between them.
        languageLayout.setOnClickListener(new SettingsClickListener(this,0));
        rateLayout.setOnClickListener(new SettingsClickListener(this,1));
        shareLayout.setOnClickListener(new SettingsClickListener(this,2));
        privacyLayout.setOnClickListener(new SettingsClickListener(this,3));
        backButton.setOnClickListener(new SettingsClickListener(this,4));
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CallSettingsActivity_onCreate");

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Every lifecycle hook here follows the same order, super first and then an event named
        // after this class and the callback.
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CallSettingsActivity_onDestroy");

    }

    @Override
    public final void onPause() {
        super.onPause();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CallSettingsActivity_onPause");

    }

    @Override
    public final void onResume() {
        super.onResume();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CallSettingsActivity_onResume");

    }

    @Override
    public final void onStart() {
        super.onStart();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CallSettingsActivity_onStart");

    }

    @Override
    public final void onStop() {
        super.onStop();
        MessagingUtils.logEvent(Meet_CalMyApplicatioviden.analytics,"Meet_CallSettingsActivity_onStop");

    }

}
