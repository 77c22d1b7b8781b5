/*
 * Passes StartPage the index 1 and the second page's title and text strings.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * The second get-started page.
 */
public final class SecondStartPage extends StartPage {
    public SecondStartPage() {
        super(1, R.string.start_page2_title, R.string.start_page2_text);
    }
}
