package com.valrolio.videoconferenceonlinemeetings;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivityPreHelpStart.GetStartActivity;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CalLanguageSelectActivity;

/**
 * The language screen's Done: the chosen language (if any) is applied and kept, the language step
 * counts as done ("check_languagee"), and the get-started pages follow when the screen came from
 * the splash; otherwise it goes back.
 */
public final class DoneClickListener implements View.OnClickListener {
    public final Meet_CalLanguageSelectActivity activity;

    public DoneClickListener(Meet_CalLanguageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.locale != null) {
            activity.setAppLocale(activity.locale.getLanguage());
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("check_languagee", true).apply();
        if (activity.fromSplash) {
            activity.startActivity(new Intent(activity, GetStartActivity.class).putExtra("isfromsplash", true));
        }
        activity.finish();
    }
}
