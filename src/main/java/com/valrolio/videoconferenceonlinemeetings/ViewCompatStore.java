package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view state kept while views live (a library internal that the join screen reads).
 */
public final class ViewCompatStore {
    public static final WeakHashMap<View, Object> viewStateMap = new WeakHashMap<>();
}
