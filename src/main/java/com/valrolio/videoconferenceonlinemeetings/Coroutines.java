package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.content.Intent;

/**
 * Starts coroutines, and hands on the intent of an opened notification.
 */
public abstract class Coroutines {
    /**
     * Starts block at once in the scope's context (plus the given element, if any) and returns the
     * coroutine as its Job.
     */
    public static Job launch(CoroutineScope scope, Object context, Object block, int defaults) {
        CoroutineContextHolder parent = scope.getCoroutineContext();
        if (context != null) {
            parent = parent.plus(context);
        }
        ScopedCoroutine coroutine = new ScopedCoroutine(parent, true) {
        };
        coroutine.startCoroutine(1, coroutine, (BlockFunction) block);
        return coroutine;
    }

    /**
     * Opens the app's launcher activity with the notification intent's extras.
     */
    public static void forwardIntent(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            if (intent.getExtras() != null) {
                launch.putExtras(intent.getExtras());
            }
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
