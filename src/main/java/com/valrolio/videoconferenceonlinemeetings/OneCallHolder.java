package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

/**
 * A participants-sheet row of the one-to-one call screen.
 */
public final class OneCallHolder extends MicButtonHolder {
    public OneCallHolder(View itemView) {
        super(itemView);
    }
}
