/*
 * Handles a tap on one of thirteen language rows. The row at index gets the selected background,
 * every other row gets the unselected one, and the activity's pending locale becomes the code at
 * the same index. index must therefore be a valid position in both CODES and the rows array.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;
import android.widget.RelativeLayout;

import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CalLanguageSelectActivity;

import java.util.Locale;

/**
 * A row of the language screen (0 German ... 12 Arabic): it becomes the chosen language, shown
 * highlighted; Done applies it.
 */
public final class LanguageClickListener implements View.OnClickListener {
    /**
     * The order matches the rows array built in onClick, so CODES[i] belongs to rows[i]; index 5
     * picks "en".
     */
    public static final String[] CODES = {"de", "ja", "pt", "ru", "ur", "en", "hi", "es", "fr", "in", "bn", "zh", "ar"};
    public final Meet_CalLanguageSelectActivity activity;
    public final int index;

    public LanguageClickListener(Meet_CalLanguageSelectActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Meet_CalLanguageSelectActivity a = activity;
        RelativeLayout[] rows = {a.germanLayout, a.japaneseLayout, a.portugueseLayout, a.russianLayout, a.urduLayout,
                a.englishLayout, a.hindiLayout, a.spanishLayout, a.frenchLayout, a.indonesiaLayout, a.banglaLayout,
                a.chineseLayout, a.arabicLayout};
        for (int i = 0; i < rows.length; i++) {
            MessagingUtils.setLayoutBackground(a, i == index ? R.drawable.lang_selected : R.drawable.lang_unselected, rows[i]);
        }
        // The locale is built from a bare language code with no country; index 9 gives new
        // Locale("in").
        a.locale = new Locale(CODES[index]);
    }
}
