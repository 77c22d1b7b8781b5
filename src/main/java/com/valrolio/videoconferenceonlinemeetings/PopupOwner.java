package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A list shown in a popup window below an anchor view.
 */
public class PopupOwner {
    public final PopupWindow popupWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable resizeRunnable = new PopupRunnable(this, 1);
    public final ListPopup listPopup;
    public int maxChildCount = Integer.MAX_VALUE;
    public View anchor;

    public PopupOwner(Context context) {
        listPopup = new ListPopup(context);
        popupWindow = new PopupWindow(listPopup);
    }

    /**
     * Shows the popup below the anchor, or updates it when it is showing already.
     */
    public void show() {
        if (popupWindow.isShowing()) {
            popupWindow.update();
        } else if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }
}
