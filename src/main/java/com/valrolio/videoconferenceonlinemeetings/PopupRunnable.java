/*
 * A Runnable that acts on a PopupOwner in one of two ways chosen by kind. With 0 it hides the list
 * selection and requests a layout. With any other value it shows the popup again, but only if the
 * list is attached, holds more items than it has child views, and has no more child views than
 * maxChildCount.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int kind;
    public final PopupOwner owner;

    public PopupRunnable(PopupOwner spinnerPopupWrapper, int i) {
        this.kind = i;
        owner = spinnerPopupWrapper;
    }

    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            ListPopup list = this.owner.listPopup;
            // Does nothing if the owner has no list yet.
            if (list != null) {
                list.setListSelectionHidden(true);
                list.requestLayout();
            }
        } else {
            PopupOwner popupOwner = this.owner;
            View listPopup = popupOwner.listPopup;
            if (listPopup != null && listPopup.isAttachedToWindow() && popupOwner.listPopup.getCount() > popupOwner.listPopup.getChildCount() && popupOwner.listPopup.getChildCount() <= popupOwner.maxChildCount) {
                popupOwner.popupWindow.setInputMethodMode(2);
                popupOwner.show();
            }
        }
    }
}
