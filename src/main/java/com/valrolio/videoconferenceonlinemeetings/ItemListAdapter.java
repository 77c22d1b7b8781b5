/*
 * Shows a list of Meet_Cal_ItemList entries in the platform's single-choice row layout. Each row's
 * text and check mark come from the item itself, not from the adapter's default toString text.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.valrolio.videoconferenceonlinemeetings.VidcalModel.Meet_Cal_ItemList;

import java.util.List;

/**
 * The rows of a choice dialog (the audio devices): each item's name, the selected one checked.
 */
public final class ItemListAdapter extends ArrayAdapter<Meet_Cal_ItemList> {
    public ItemListAdapter(Activity activity, List<Meet_Cal_ItemList> items) {
        super(activity, android.R.layout.simple_list_item_single_choice, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses a single-choice row, whose root is a
        // CheckedTextView, so the cast holds for this layout.
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getItemName_meet());
        // Boolean.TRUE.equals makes a null selection show unchecked instead of failing on
        // unboxing.
        row.setChecked(Boolean.TRUE.equals(getItem(position).isSelected()));
        return row;
    }
}
