// Stand-in for Firebase Remote Config's RemoteConfigComponent, in the app package (Firebase is not served by a
// registry).
package com.valrolio.videoconferenceonlinemeetings;

public class RemoteConfigComponent {
    private final FirebaseAppHolder app;
    private FirebaseRemoteConfig remoteConfig;

    RemoteConfigComponent(FirebaseAppHolder app) {
        this.app = app;
    }

    public synchronized FirebaseRemoteConfig get() {
        if (remoteConfig == null) remoteConfig = new FirebaseRemoteConfig(app.applicationContext);
        return remoteConfig;
    }
}
