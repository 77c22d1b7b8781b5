/*
 * A NullPointerException subtype with no added state or behaviour.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class NullCheckException extends NullPointerException {
}
