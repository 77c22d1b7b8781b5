package com.valrolio.videoconferenceonlinemeetings;

/**
 * A value computed by its provider on first request, then kept. A provider that throws is asked
 * again next time.
 */
public final class LazyValue {
    private ValueProvider provider;
    private volatile Object value;

    public LazyValue(ValueProvider provider) {
        this.provider = provider;
    }

    public Object getValue() {
        if (provider != null) {
            synchronized (this) {
                if (provider != null) {
                    value = provider.invoke();
                    provider = null;
                }
            }
        }
        return value;
    }
}
