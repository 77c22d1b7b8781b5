// Stand-in for Firebase Messaging's auto-init state, renamed (Firebase is not served by a registry): the stored
// "auto_init" flag and the data-collection event handler, if one is subscribed.
package com.valrolio.videoconferenceonlinemeetings;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

public class MessagingStore {
    public final FirebaseMessaging messaging;
    public Object subscriber;
    public InsetsListener eventHandler;
    public Boolean enabled;
    private boolean initialized;

    public MessagingStore(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public synchronized void initialize() {
        if (initialized) return;
        SharedPreferences prefs = messaging.a.applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
        if (prefs.contains("auto_init")) enabled = prefs.getBoolean("auto_init", false);
        initialized = true;
    }
}
