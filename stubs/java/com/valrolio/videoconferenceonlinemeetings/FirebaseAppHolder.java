// Stand-in for Firebase's FirebaseApp, renamed into the app package (Firebase is not served by a registry): the
// default app of this process, its context and the components looked up through it.
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

public class FirebaseAppHolder {
    private static FirebaseAppHolder instance;
    public final Context applicationContext;
    private RemoteConfigComponent remoteConfigComponent;

    FirebaseAppHolder(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized FirebaseAppHolder initialize(Context context) {
        if (instance == null || instance.applicationContext != context.getApplicationContext()) {
            instance = new FirebaseAppHolder(context);
        }
        return instance;
    }

    public static synchronized FirebaseAppHolder getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        return instance;
    }

    public synchronized Object get(Class<?> type) {
        checkNotDeleted();
        if (type != RemoteConfigComponent.class) throw new IllegalArgumentException("No component " + type.getName());
        if (remoteConfigComponent == null) remoteConfigComponent = new RemoteConfigComponent(this);
        return remoteConfigComponent;
    }

    /** The default app is never deleted in this app, so this passes. */
    public void checkNotDeleted() {
    }
}
