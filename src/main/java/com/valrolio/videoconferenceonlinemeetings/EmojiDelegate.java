package com.valrolio.videoconferenceonlinemeetings;

import android.widget.TextView;

/**
 * The emoji support of one text view: it keeps whether it is enabled and whether the view shows
 * all caps; with no emoji library in the app, filters pass unchanged.
 */
public final class EmojiDelegate extends ResponseCallbackBase {
    public final TextView textView;
    public boolean enabled = true;
    public boolean allCaps;

    public EmojiDelegate(TextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }
}
