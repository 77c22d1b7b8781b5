package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;

/**
 * The first get-started page, with its big native ad.
 */
public final class FirstStartPage extends StartPage {
    public FirstStartPage() {
        super(0, R.string.start_page1_title, R.string.start_page1_text);
    }

    public static void load(Activity activity, String adUnitId) {
        StartPage.load(activity, adUnitId, 0);
    }
}
