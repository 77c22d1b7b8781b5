/*
 * Static helper that registers activity lifecycle callbacks on one given activity, after rejecting
 * a null activity or callback.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleUtils {



   public static final void registerLifecycleCallback(Activity activity, Application.ActivityLifecycleCallbacks callback) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(callback, "callback");
      // This Activity method exists only from API 29.
      activity.registerActivityLifecycleCallbacks(callback);
   }
}
