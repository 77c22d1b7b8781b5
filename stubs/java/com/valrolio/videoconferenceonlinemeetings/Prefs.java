package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for OneSignal's preferences: values are kept per file in memory, and written to the
 * SharedPreferences of that name once context is set.
 */
public abstract class Prefs {
    public static Context context;
    public static final Map<String, Map<String, Object>> files = new HashMap<>();

    public static synchronized void putString(String file, String key, String value) {
        files.computeIfAbsent(file, name -> new HashMap<>()).put(key, value);
        if (context != null) {
            context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public static synchronized void putBoolean(String file, String key, boolean value) {
        files.computeIfAbsent(file, name -> new HashMap<>()).put(key, value);
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
            editor.putBoolean(key, value).apply();
        }
    }
}
