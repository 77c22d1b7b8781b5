package com.valrolio.videoconferenceonlinemeetings;

import android.text.style.ReplacementSpan;

/**
 * A span drawn as one unit, so that text deletion removes all of it or none.
 */
public abstract class AtomicTextSpan extends ReplacementSpan {
}
