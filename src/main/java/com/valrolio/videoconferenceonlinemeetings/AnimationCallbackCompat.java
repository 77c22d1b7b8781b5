/*
 * Adapts a subclass's start and end callbacks to the platform Animatable2.AnimationCallback. The
 * PlatformAnimationCallback wrapper is created on first request and the same one is returned
 * afterwards.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackCompat {
    Animatable2.AnimationCallback mPlatformCallback;

    public Animatable2.AnimationCallback getPlatformCallback() {
        if (mPlatformCallback == null)
            mPlatformCallback = new PlatformAnimationCallback(this);
        return mPlatformCallback;
    }

    /**
     * Empty by default, so a subclass only has to implement onAnimationEnd.
     */
    public void onAnimationStart(Drawable drawable) {
    }

    public abstract void onAnimationEnd(Drawable drawable);
}
