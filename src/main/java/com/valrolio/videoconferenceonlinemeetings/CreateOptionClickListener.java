package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalCreateCallActivity;

/**
 * A meeting-mode row of the create screen, which also keeps the chosen row's index.
 */
public final class CreateOptionClickListener extends OptionClickListener {
    public CreateOptionClickListener(Meet_CalCreateCallActivity activity, String[] selected, String[] options,
            int index) {
        super(activity, selected, options, index);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        ((Meet_CalCreateCallActivity) activity).selectedOption = index;
    }
}
