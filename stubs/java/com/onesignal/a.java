package com.onesignal;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for OneSignal's obfuscated activity tracker: b is the current activity, d the
 * callbacks waiting for one, by key.
 */
public class a {
    public static final Map<String, Object> d = new ConcurrentHashMap<>();
    public Activity b;
}
