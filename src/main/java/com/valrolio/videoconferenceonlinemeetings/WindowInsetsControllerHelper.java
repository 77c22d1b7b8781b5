package com.valrolio.videoconferenceonlinemeetings;

import android.view.WindowInsetsController;

/**
 * Turns the given system-bar appearance flags on (API 30+).
 */
public final class WindowInsetsControllerHelper {
    public static void setSystemBarsAppearance(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, appearance);
    }
}
