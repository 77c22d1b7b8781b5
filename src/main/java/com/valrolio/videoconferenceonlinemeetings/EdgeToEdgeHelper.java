package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Edge-to-edge set-up of a screen: it draws behind transparent system bars, and its insets
 * listeners keep the content clear of them.
 */
public final class EdgeToEdgeHelper {
    public static void init(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void initialize(Activity activity) {
        init(activity);
    }
}
