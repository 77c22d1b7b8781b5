package com.valrolio.videoconferenceonlinemeetings;

/**
 * Takes values one by one; also a factory of database handles.
 */
public interface EventConsumer {
    void accept(Object value);

    Handle create(CreateRequest request);
}
