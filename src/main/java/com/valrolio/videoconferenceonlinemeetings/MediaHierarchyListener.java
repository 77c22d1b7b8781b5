package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A native ad's media view: an image put in it keeps its aspect ratio.
 */
public final class MediaHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final int kind;

    public MediaHierarchyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
