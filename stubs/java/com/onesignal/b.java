package com.onesignal;

/**
 * Stand-in for OneSignal's obfuscated holder of the activity tracker; i is null until one is set.
 */
public class b {
    public static a i;
}
