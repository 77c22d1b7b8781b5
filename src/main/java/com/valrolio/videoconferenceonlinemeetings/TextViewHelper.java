/*
 * Wraps a TextView with an EmojiDelegate and forwards input-filter, all-caps and enabled calls to
 * it. loadAttributes reads the enabled flag from the view's styled attributes and applies it. Each
 * forwarding method casts helper.impl to ResponseCallbackBase, so the object stored there must be
 * one.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.util.Preconditions;

public final class TextViewHelper {

    public final TextView textView;
    public final LifecycleHolder helper;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        LifecycleHolder helper = new LifecycleHolder();
        // A null view throws before any delegate is built, although the field above has already
        // been assigned.
        Preconditions.checkNotNull(textView, "textView cannot be null");
        helper.impl = new EmojiDelegate(textView);
        this.helper = helper;
    }

    public final InputFilter[] applyFilters(InputFilter[] filters) {
        return ((ResponseCallbackBase) helper.impl).getFilters(filters);
    }

    public final boolean isEnabled() {
        return ((ResponseCallbackBase) helper.impl).isEnabled();
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        boolean isEnabled;
        TypedArray array = textView.getContext().obtainStyledAttributes(attrs, ViewStyleable.TEXT_VIEW, defStyleAttr, 0);
        try {
            // If attribute 14 is absent, the helper is enabled; recycle runs even if reading
            // throws, and setEnabledState runs only after the array has been released.
            isEnabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }
        setEnabledState(isEnabled);
    }

    public final void setAllCapsEnabled(boolean valid) {
        ((ResponseCallbackBase) helper.impl).setAllCaps(valid);
    }

    public final void setEnabledState(boolean enabled) {
        ((ResponseCallbackBase) helper.impl).setEnabled(enabled);
    }
}
