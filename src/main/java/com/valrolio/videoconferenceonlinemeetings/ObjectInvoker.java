/*
 * Single-method callback that takes one object and returns one object.
 */
package com.valrolio.videoconferenceonlinemeetings;

public interface ObjectInvoker extends Invocable {
    Object invoke (Object SLIdividualSortInfo);
}
