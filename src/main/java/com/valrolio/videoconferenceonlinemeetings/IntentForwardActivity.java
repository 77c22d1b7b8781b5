/*
 * Forwards getIntent() through Coroutines.forwardIntent and then finishes, both in onCreate and in
 * onNewIntent, so the activity ends right after each forward.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class IntentForwardActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Coroutines.forwardIntent(this, getIntent());
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Coroutines.forwardIntent(this, getIntent());
        finish();
    }
}
