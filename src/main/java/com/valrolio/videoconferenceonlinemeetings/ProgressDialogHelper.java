package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

/**
 * The screen behind the "joining" progress (DialogHelper.progressDialog): dimmed until the meeting
 * is joined.
 */
public final class ProgressDialogHelper {
    public static void updateRootView(View rootView, boolean joined) {
        rootView.setAlpha(joined ? 1f : 0.4f);
    }
}
