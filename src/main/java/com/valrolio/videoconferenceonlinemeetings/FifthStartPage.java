package com.valrolio.videoconferenceonlinemeetings;

/**
 * The fifth, last get-started page.
 */
public final class FifthStartPage extends StartPage {
    public FifthStartPage() {
        super(4, R.string.start_page5_title, R.string.start_page5_text);
    }
}
