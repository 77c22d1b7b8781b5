package com.valrolio.videoconferenceonlinemeetings;

import android.content.SharedPreferences;

/**
 * Holds the default shared preferences once a screen has opened them; the start-up flags
 * ("GetStart_Verify") are read through it.
 */
public class AppPreferences {
    public static AppPreferences instance;
    public SharedPreferences preferences;
}
