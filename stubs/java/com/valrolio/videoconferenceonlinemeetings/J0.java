package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

/**
 * Stand-in for appcompat's obfuscated overflow popup: f is its anchor, b() whether it shows, and
 * d shows it at an offset.
 */
public class J0 {
    public View f;
    public boolean showing;
    public int x;
    public int y;

    public boolean b() {
        return showing;
    }

    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        this.x = x;
        this.y = y;
        this.showing = true;
    }
}
