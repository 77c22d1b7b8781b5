/*
 * Adapts a menu item expand/collapse listener so that the wrapped listener gets each item after it
 * passes through menuWrapper.wrapMenuItem instead of the raw MenuItem, and its boolean result goes
 * back to the framework unchanged.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener listener;
    public final MenuWrapper menuWrapper;

    public ActionExpandListenerWrapper(MenuWrapper menuWrapper, MenuItem.OnActionExpandListener listener) {
        this.menuWrapper = menuWrapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        return this.listener.onMenuItemActionCollapse(this.menuWrapper.wrapMenuItem(item));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return this.listener.onMenuItemActionExpand(this.menuWrapper.wrapMenuItem(item));
    }
}
