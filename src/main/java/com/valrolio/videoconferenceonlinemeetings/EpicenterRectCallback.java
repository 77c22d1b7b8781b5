/*
 * Supplies a fixed rectangle as the transition epicenter. The mode decides whether a null or empty
 * rectangle is returned as is or replaced by null.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final int mode;
    public final Rect epicenter;

    public EpicenterRectCallback(int mode, Rect rect) {
        this.mode = mode;
        this.epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        // Mode 0 returns the stored rect unchanged, even when it is null or empty; any other mode
        // returns null for a null or empty rect, so the transition gets no epicenter.
        switch (this.mode) {
            default: {
                Rect rect = this.epicenter;
                if (rect == null) return null;
                if (rect.isEmpty()) return null;
                return rect;
            }
            case 0: 
        }
        return this.epicenter;
    }
}
