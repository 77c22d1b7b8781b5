package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;
import java.util.concurrent.CancellationException;

/**
 * The language chosen on the language screen, kept in the default preferences ("app_language"),
 * and contexts that show it: every screen wraps its base context with wrap. With no choice yet the
 * device's language stays.
 */
public final class LocaleWrapper {
    public static Context wrap(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("app_language", null);
        return language == null ? context : localized(context, language);
    }

    public static Context wrapWithLanguage(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("app_language", language).apply();
        return localized(context, language);
    }

    /**
     * Cancels the Job of a coroutine context, if it holds one.
     */
    public static void cancel(CoroutineContextHolder context, CancellationException cause) {
        Job job = (Job) context.get(JobKey.KEY);
        if (job != null) {
            job.cancel(cause);
        }
    }

    private static Context localized(Context context, String language) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return context.createConfigurationContext(config);
    }
}
