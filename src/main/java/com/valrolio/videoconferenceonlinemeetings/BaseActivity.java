package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the app's screens: each shows the language chosen in the app (LocaleWrapper). Screens
 * that register result launchers themselves read the activity's result registry and take each
 * registration key's number from nextLocalRequestCode.
 */
public class BaseActivity extends AppCompatActivity implements HostActivity {
    public final ActivityResultRegistry activityResultRegistry = getActivityResultRegistry();
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }
}
