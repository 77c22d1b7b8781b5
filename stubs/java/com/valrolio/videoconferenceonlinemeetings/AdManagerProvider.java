// Stand-in for Firebase Remote Config's RemoteConfigComponent, renamed (Firebase is not served by a registry).
package com.valrolio.videoconferenceonlinemeetings;

public class AdManagerProvider {
    private final FirebaseAppHolder app;
    private AdManager remoteConfig;

    AdManagerProvider(FirebaseAppHolder app) {
        this.app = app;
    }

    public synchronized AdManager get() {
        if (remoteConfig == null) remoteConfig = new AdManager(app.applicationContext);
        return remoteConfig;
    }
}
