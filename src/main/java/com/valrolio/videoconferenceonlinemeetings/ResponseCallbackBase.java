package com.valrolio.videoconferenceonlinemeetings;

import android.text.InputFilter;

/**
 * Base of two kinds of helpers. For a text view's emoji support it does nothing: filters pass
 * unchanged and it reports itself disabled. For a REST call's answer both callbacks do nothing
 * unless overridden.
 */
public abstract class ResponseCallbackBase {
    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    public boolean isEnabled() {
        return false;
    }

    public void setAllCaps(boolean allCaps) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void onError(int statusCode, String reason, Throwable cause) {
    }

    public void onResponse(String response) {
    }
}
