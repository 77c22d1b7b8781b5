/*
 * Marker interface extending Invocable with no members of its own.
 */
package com.valrolio.videoconferenceonlinemeetings;

public interface MeetingCallback extends Invocable {
}
