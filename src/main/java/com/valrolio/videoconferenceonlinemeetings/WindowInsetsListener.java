/*
 * Pads the view it is attached to by the system window insets on all four sides each time insets
 * arrive, replacing any earlier padding.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.view.WindowInsets;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;

/**
 * The main screen's root keeps clear of the system bars through its padding.
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Meet_CalAllMain_Activity activity;

    public WindowInsetsListener(Meet_CalAllMain_Activity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // Returning the insets unconsumed lets the view's children receive them too.
        return insets;
    }
}
