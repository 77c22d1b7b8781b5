package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivityPreHelpStart.GetStartActivity;

/**
 * Moves the get-started pager to a page once the pending layout has run.
 */
public final class PagerPostTask implements Runnable {
    public final int page;

    public PagerPostTask(int page) {
        this.page = page;
    }

    @Override
    public void run() {
        GetStartActivity.viewPager.setCurrentItem(page, false);
    }
}
