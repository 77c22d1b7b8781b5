// Stand-in for OneSignal's start-up calls (no registry serves the SDK): it keeps what it is given and logs it;
// there is no push server, so nothing is registered.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN, visualLevel = LOG_LEVEL.NONE;
    static Context appContext;
    static String appId;

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logCatLevel = logCat;
        visualLevel = visual;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
        if (logCatLevel.compareTo(LOG_LEVEL.INFO) >= 0) Log.i("OneSignal", "App id " + id + " set; no push server here");
    }
}
