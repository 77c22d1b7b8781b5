package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The menu item that a MenuHolder's button stands for.
 */
public final class MenuEntry extends ActionMenuItem {
    public MenuEntry(Context context, int id) {
        super(context, 0, id, 0, 0, null);
    }
}
