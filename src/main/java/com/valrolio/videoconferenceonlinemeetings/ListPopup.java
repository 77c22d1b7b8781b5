package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.widget.ListView;

/**
 * The list shown in a PopupOwner's popup; its selection can be hidden.
 */
public class ListPopup extends ListView {
    public boolean listSelectionHidden;

    public ListPopup(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}
