package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.view.Window;

/**
 * A bar's navigation button that reports its clicks as a menu item to the window callback while
 * the menu is shown (ButtonClickListener(MenuHolder)).
 */
public final class MenuHolder {
    public View anchorView;
    public int menuId;
    public Window.Callback callback;
    public boolean menuVisible;
}
