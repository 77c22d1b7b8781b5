/*
 * Each click writes the row's option into slot 0 of an array shared with the screen, then recolors
 * both mode rows so that only the chosen one shows the selected color.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A meeting-mode row (0: one-to-one, 1: group) of the create and join screens: choosing it puts
 * its option into the shared selection and highlights its icon and label.
 */
public class OptionClickListener implements View.OnClickListener {
    public final Activity activity;
    /**
     * Only slot 0 is written here.
     */
    public final String[] selected;
    public final String[] options;
    public final int index;

    public OptionClickListener(Activity activity, String[] selected, String[] options, int index) {
        this.activity = activity;
        this.selected = selected;
        this.options = options;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        selected[0] = options[index];
        // Both rows are recolored on every click so the row chosen before loses its highlight; an
        // index other than 0 or 1 leaves both unselected.
        mark(R.id.ove_icMan, R.id.ovetv_one, index == 0);
        mark(R.id.ove_icGroup, R.id.ovetv_group, index == 1);
    }

    private void mark(int icon, int label, boolean chosen) {
        // One resolved color both tints the icon and colors the label, so the pair always matches.
        int color = ContextCompat.getColor(activity, chosen ? R.color.meet_selected : R.color.meet_unselected);
        ((ImageView) activity.findViewById(icon)).setImageTintList(ColorStateList.valueOf(color));
        ((TextView) activity.findViewById(label)).setTextColor(color);
    }
}
