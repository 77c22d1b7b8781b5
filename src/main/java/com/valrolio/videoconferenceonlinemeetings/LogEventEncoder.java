package com.valrolio.videoconferenceonlinemeetings;

import java.io.IOException;

/**
 * Writes the event's five fields under fixed keys: timestamp through e, the other four through a.
 */
public final class LogEventEncoder implements tv {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    public static final bh TIMESTAMP_KEY = bh.a("timestamp");
    public static final bh TYPE_KEY = bh.a("type");
    public static final bh APP_KEY = bh.a("app");
    public static final bh DEVICE_KEY = bh.a("device");
    public static final bh LOG_KEY = bh.a("log");

    @Override
    public final void encode(Object eventObj, Object contextObj) throws IOException {
        // eventObj must be an E5, or the casts below fail.
        ic event = (ic) eventObj;
        uv context = (uv) contextObj;
        context.e(TIMESTAMP_KEY, ((E5) event).a);
        context.a(TYPE_KEY, ((E5) event).b);
        context.a(APP_KEY, ((E5) event).c);
        context.a(DEVICE_KEY, ((E5) event).d);
        context.a(LOG_KEY, ((E5) event).e);
    }
}
