package com.onesignal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Stand-in for OneSignal's obfuscated in-app message view: r is its layout, k whether it
 * animates; w and v are the start and end offsets of its dismiss animation.
 */
public class g {
    public static int w;
    public static int v;
    public RelativeLayout r;
    public boolean k;
    public Activity activity;

    /**
     * Remembers the activity the message is shown in.
     */
    public void d(Activity activity) {
        this.activity = activity;
    }

    /**
     * An animator that moves the view vertically from one offset to the other.
     */
    public static ValueAnimator b(View view, int from, int to, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(update -> view.setTranslationY((Integer) update.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    /**
     * Takes the message layout out of its parent.
     */
    public static void a(g message) {
        if (message.r != null && message.r.getParent() instanceof ViewGroup) {
            ((ViewGroup) message.r.getParent()).removeView(message.r);
        }
        message.r = null;
    }
}
