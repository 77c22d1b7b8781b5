// Stand-in for Firebase Cloud Messaging (no registry serves it), with the members the Application's inlined
// start-up and its connectivity receiver read (named as in the build the app was made from): the token store l, the app
// a, its context b, auto-init e and the init executor f. There is no push server, so a token request fails.
package com.google.firebase.messaging;

import android.content.Context;

import com.valrolio.videoconferenceonlinemeetings.AdsConfig;
import com.valrolio.videoconferenceonlinemeetings.FirebaseAppHolder;
import com.valrolio.videoconferenceonlinemeetings.MessagingStore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    public static AdsConfig l;
    private static FirebaseMessaging instance;
    public final FirebaseAppHolder a;
    public final Context b;
    public final MessagingStore e;
    public final Executor f = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Firebase-Messaging-Init");
        t.setDaemon(true);
        return t;
    });

    FirebaseMessaging(FirebaseAppHolder app) {
        a = app;
        b = app.applicationContext;
        e = new MessagingStore(this);
        l = new AdsConfig(app.applicationContext);
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseAppHolder app) {
        if (instance == null || instance.a != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    /** Schedules a token sync task after the delay; with no server there is nothing to sync. */
    public static void b(Object syncTask, long delaySeconds) {
    }

    /** Starts a token sync when auto-init is on and no token is stored; with no server none can start. */
    public void e() {
    }
}
