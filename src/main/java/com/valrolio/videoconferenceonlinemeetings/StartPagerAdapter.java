/*
 * Serves the get-started fragments from a list that addPage fills, so pager position i is the i-th
 * page added and the item count is the list size.
 */
package com.valrolio.videoconferenceonlinemeetings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The get-started pages, in the order they are added.
 */
public final class StartPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> pages = new ArrayList<>();

    public StartPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    public void addPage(Fragment page) {
        pages.add(page);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one; a position outside the list throws.
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
