/*
 * Holds a list item's name, icon and selected flag, all fixed at construction. The description is
 * null in every object because the constructor sets it so and nothing else assigns it.
 */
package com.valrolio.videoconferenceonlinemeetings.VidcalModel;

import android.graphics.drawable.Drawable;

public class Meet_Cal_ItemList {
    private String AdsitemDescription_me;
    private String AdsviditemName_me;
    private Drawable AdsviditemIcon_me;
    private Boolean Adsselected_me;

    public Meet_Cal_ItemList(String itemName, Drawable itemIcon, Boolean selected) {
        AdsviditemName_me = itemName;
        AdsviditemIcon_me = itemIcon;
        Adsselected_me = selected;
        AdsitemDescription_me = null;
    }

    public String getItemDescription_meet() {
        return AdsitemDescription_me;
    }

    public Drawable getItemIcon_meet() {
        return AdsviditemIcon_me;
    }

    public String getItemName_meet() {
        return AdsviditemName_me;
    }

    /**
     * Returns the Boolean wrapper as given, so it is null if the item was built with null.
     */
    public Boolean isSelected() {
        return Adsselected_me;
    }
}
