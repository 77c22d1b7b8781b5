package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;

/**
 * The fourth get-started page, with its big native ad.
 */
public final class FourthStartPage extends StartPage {
    public FourthStartPage() {
        super(3, R.string.start_page4_title, R.string.start_page4_text);
    }

    public static void load(Activity activity, String adUnitId) {
        StartPage.load(activity, adUnitId, 3);
    }
}
