/*
 * Runs the popup's resize runnable right away when the user starts dragging its list, unless the
 * popup does not need the input method or has no content.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.os.Handler;
import android.widget.AbsListView;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final PopupOwner popup;

    public PopupScrollListener(PopupOwner popupOwner) {
        this.popup = popupOwner;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // 1 is SCROLL_STATE_TOUCH_SCROLL, so only the start of a finger drag triggers this; flings
        // and idle states are ignored.
        if (scrollState == 1) {
            PopupOwner popupOwner = this.popup;
            // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED; in that mode no resize is done.
            if (popupOwner.popupWindow.getInputMethodMode() == 2) {
                return;
            }
            if (popupOwner.popupWindow.getContentView() == null) {
                return;
            }
            Handler handler = popupOwner.handler;
            Runnable runnable = popupOwner.resizeRunnable;
            // Removing pending posts first means the runnable runs once now instead of again later
            // from the handler.
            handler.removeCallbacks(runnable);
            runnable.run();
        }
    }
}
