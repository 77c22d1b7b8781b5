// Stand-in for Firebase Messaging's token sync task (obfuscated name; Firebase is not served by a registry): k is its
// FirebaseMessaging, a() tells whether the device is online so the sync may run.
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

public class kv {
    public Object k;

    @SuppressWarnings("deprecation")
    public boolean a() {
        ConnectivityManager cm = (ConnectivityManager) ((FirebaseMessaging) k).b.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
