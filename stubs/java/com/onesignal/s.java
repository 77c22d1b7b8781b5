package com.onesignal;

import com.valrolio.videoconferenceonlinemeetings.Ju;

/**
 * Stand-in for an obfuscated OneSignal recorder; b logs the data it is handed.
 */
public class s {
    public void b(Ju data) {
        y.a(6, "Recording " + data);
    }
}
