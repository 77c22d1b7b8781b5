package com.valrolio.videoconferenceonlinemeetings;

import android.app.Dialog;
import android.view.View;

/**
 * The "joining" progress dialog of the call screens, and the screen behind it, dimmed until the
 * meeting is joined.
 */
public final class ProgressDialogHelper {
    public static Dialog dialog;

    public static void updateRootView(View rootView, boolean joined) {
        rootView.setAlpha(joined ? 1f : 0.4f);
    }
}
