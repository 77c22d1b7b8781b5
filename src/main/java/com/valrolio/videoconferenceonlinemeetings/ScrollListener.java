/*
 * Scroll callback base: subclasses must implement onScrolled; handling state changes is optional.
 */
package com.valrolio.videoconferenceonlinemeetings;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
