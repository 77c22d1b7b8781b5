package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;

/**
 * The third get-started page, with its full-screen native ad.
 */
public final class ThirdStartPage extends StartPage {
    public ThirdStartPage() {
        super(2, R.string.start_page3_title, R.string.start_page3_text);
    }

    public static void load(Activity activity, String adUnitId) {
        StartPage.load(activity, adUnitId, 2);
    }
}
