package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for an obfuscated vectordrawable class: the platform animation callback that passes
 * start and end on to an AnimationCallbackCompat.
 */
public final class d2 extends Animatable2.AnimationCallback {
    public final AnimationCallbackCompat callback;

    public d2(AnimationCallbackCompat callback) {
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
