package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Several small roles. 22: in the splash's remote-config chain, a fetched response goes on to the
 * activate step. 24-26: a screen's root keeps clear of the system bars through its padding. Also
 * the type of Firebase Messaging's data-collection event handler.
 */
public final class InsetsListener implements SuccessContinuation<Object, Object>, OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object response) {
        return Tasks.forResult(null);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
