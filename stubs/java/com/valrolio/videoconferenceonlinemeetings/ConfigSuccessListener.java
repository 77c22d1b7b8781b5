// Stand-in for Firebase Remote Config's activate step after a fetch, renamed (Firebase is not served by a registry).
package com.valrolio.videoconferenceonlinemeetings;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class ConfigSuccessListener implements SuccessContinuation<Object, Boolean> {
    private final FirebaseRemoteConfig remoteConfig;

    public ConfigSuccessListener(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object fetched) {
        return remoteConfig.activate();
    }
}
