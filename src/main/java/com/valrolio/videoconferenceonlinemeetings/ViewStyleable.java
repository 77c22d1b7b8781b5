package com.valrolio.videoconferenceonlinemeetings;

/**
 * Attribute arrays of the text views.
 */
public abstract class ViewStyleable {
    public static final int[] TEXT_VIEW = androidx.appcompat.R.styleable.AppCompatTextView;
}
