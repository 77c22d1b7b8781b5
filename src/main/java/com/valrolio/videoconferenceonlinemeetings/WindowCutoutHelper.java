package com.valrolio.videoconferenceonlinemeetings;

import android.view.WindowManager;

/**
 * Lets a window draw into the display cutout on its short edges (API 28+).
 */
public final class WindowCutoutHelper {
    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setShortEdgesMode(WindowManager.LayoutParams params) {
        applyCutoutMode(params);
    }
}
