package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for vectordrawable's platform animation callback (an anonymous class there, so it has
 * no name to use): it passes start and end on to an AnimationCallbackCompat.
 */
public final class PlatformAnimationCallback extends Animatable2.AnimationCallback {
    public final AnimationCallbackCompat callback;

    public PlatformAnimationCallback(AnimationCallbackCompat callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        callback.onAnimationStart(drawable);
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        callback.onAnimationEnd(drawable);
    }
}
