package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.valrolio.videoconferenceonlinemeetings.VidcalModel.Meet_Cal_ItemList;

import java.util.List;

/**
 * The audio devices of the mic chooser, one checkable row each; the selected device is checked.
 */
public final class MicDeviceAdapter extends ArrayAdapter<Meet_Cal_ItemList> {
    public MicDeviceAdapter(Activity activity, List<Meet_Cal_ItemList> items) {
        super(activity, android.R.layout.simple_list_item_single_choice, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        Meet_Cal_ItemList item = getItem(position);
        row.setText(item.getItemName_meet());
        row.setChecked(item.isSelected());
        return row;
    }
}
