/*
 * Single-method source of an untyped value, returned by get().
 */
package com.valrolio.videoconferenceonlinemeetings;

public interface Supplier {
    Object get();
}
