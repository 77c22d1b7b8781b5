package com.valrolio.videoconferenceonlinemeetings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Stand-in for OneSignal's obfuscated end-of-dismiss animation listener: it removes the message
 * view, then calls the callback.
 */
public final class LF extends AnimatorListenerAdapter {
    public final com.onesignal.g view;
    public final fD callback;
    public final int kind;

    public LF(com.onesignal.g view, fD callback, int kind) {
        this.view = view;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        com.onesignal.g.a(view);
        if (callback != null) {
            callback.onComplete();
        }
    }
}
