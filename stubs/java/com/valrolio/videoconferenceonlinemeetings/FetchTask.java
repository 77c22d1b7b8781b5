// Stand-in for Firebase Remote Config's settings write, renamed (Firebase is not served by a registry): stores the
// minimum fetch interval.
package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.Callable;

public class FetchTask implements Callable<Void> {
    private final FirebaseRemoteConfig remoteConfig;
    private final LongHolder settings;

    public FetchTask(FirebaseRemoteConfig remoteConfig, LongHolder settings, int kind) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.remoteConfig.settings.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.value).commit();
        return null;
    }
}
