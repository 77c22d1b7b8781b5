package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

/**
 * A task a button runs: a click executes it.
 */
public abstract class BaseTask implements View.OnClickListener {
    public abstract void execute();

    @Override
    public void onClick(View view) {
        execute();
    }
}
