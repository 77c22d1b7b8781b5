// Stand-in for Firebase Remote Config's settings store, renamed (Firebase is not served by a registry).
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigSettings {
    public final SharedPreferences prefs;

    ConfigSettings(Context context) {
        prefs = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
    }
}
