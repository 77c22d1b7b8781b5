package com.valrolio.videoconferenceonlinemeetings;

import android.util.Log;

/**
 * Stand-in for WorkManager's obfuscated logger; d() is the shared one and a() writes a debug line.
 */
public class Vo {
    public static final Vo INSTANCE = new Vo();

    public static Vo d() {
        return INSTANCE;
    }

    public void a() {
        Log.d("WM-Schedulers", "Scheduling work");
    }
}
