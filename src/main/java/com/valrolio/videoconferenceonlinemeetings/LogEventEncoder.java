/*
 * Writes a LogEventValue as five named fields through the encoder context: the timestamp with e,
 * and type, app, device and log with a. INSTANCE is a shared stateless encoder, and the
 * descriptors are built once when the class loads.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    /**
     * These descriptor names are the keys written out for each event.
     */
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.a("timestamp");
    public static final FieldDescriptor TYPE_KEY = FieldDescriptor.a("type");
    public static final FieldDescriptor APP_KEY = FieldDescriptor.a("app");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.a("device");
    public static final FieldDescriptor LOG_KEY = FieldDescriptor.a("log");

    @Override
    public final void encode(Object eventObj, Object contextObj) throws IOException {
        // eventObj must be a LogEventValue, or the casts below fail.
        LogEvent event = (LogEvent) eventObj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        context.e(TIMESTAMP_KEY, ((LogEventValue) event).timestamp);
        context.a(TYPE_KEY, ((LogEventValue) event).type);
        context.a(APP_KEY, ((LogEventValue) event).app);
        context.a(DEVICE_KEY, ((LogEventValue) event).device);
        context.a(LOG_KEY, ((LogEventValue) event).log);
    }
}
