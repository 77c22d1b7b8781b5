// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, in the app package (Firebase is not served by a
// registry): the active values, "" for a key that has none. There is no Remote Config server, so a fetch fails and
// they stay.
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Executor executor = ResultMapper.INSTANCE;
    public final RemoteConfigClient remoteConfig;
    final Map<String, String> active = new HashMap<>();

    FirebaseRemoteConfig(Context context) {
        remoteConfig = new RemoteConfigClient(context);
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    /** Makes the last fetched values active; true when that changed them. */
    public Task<Boolean> activate() {
        boolean changed = !remoteConfig.fetched.equals(active);
        active.clear();
        active.putAll(remoteConfig.fetched);
        return Tasks.forResult(changed);
    }
}
