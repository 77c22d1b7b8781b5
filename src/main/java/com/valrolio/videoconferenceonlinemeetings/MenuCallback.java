package com.valrolio.videoconferenceonlinemeetings;

/**
 * Told when a submenu opens (true when it handles it) and when a menu closes.
 */
public interface MenuCallback {
    boolean onOpenSubMenu(SdkConfig menu);

    void onCloseMenu(SdkConfig menu, boolean allMenusAreClosing);
}
