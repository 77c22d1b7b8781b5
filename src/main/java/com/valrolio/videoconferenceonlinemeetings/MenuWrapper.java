package com.valrolio.videoconferenceonlinemeetings;

import android.view.MenuItem;

/**
 * Hands listeners the menu items they are to see.
 */
public class MenuWrapper {
    /**
     * Items here are framework MenuItems already, so each is handed on as it is.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        return item;
    }
}
