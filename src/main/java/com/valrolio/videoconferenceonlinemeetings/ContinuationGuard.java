package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Window set-up the screens share after their white status bar: a white navigation bar with dark
 * buttons (configure / setup / install are the same call). beforeInvoke checks, before a block is
 * invoked, that it is a two-argument block.
 */
public final class ContinuationGuard {
    public static void configure(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    public static void setup(Activity activity) {
        configure(activity);
    }

    public static void install(Activity activity) {
        configure(activity);
    }

    public static void beforeInvoke(Object block) {
        if (!(block instanceof BlockFunction)) {
            throw new ClassCastException(block + " cannot be invoked with a receiver and a continuation");
        }
    }
}
