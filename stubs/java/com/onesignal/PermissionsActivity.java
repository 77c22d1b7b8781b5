package com.onesignal;

import android.app.Activity;

import com.valrolio.videoconferenceonlinemeetings.tx;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for OneSignal's permission request activity: m holds the callbacks by request type, h
 * is this request's type and i its permission; k and l tell whether a refusal may mean "never ask
 * again".
 */
public class PermissionsActivity extends Activity {
    public static final Map<String, tx> m = new HashMap<>();
    public static boolean k;
    public static boolean l;
    public String h;
    public String i;
}
