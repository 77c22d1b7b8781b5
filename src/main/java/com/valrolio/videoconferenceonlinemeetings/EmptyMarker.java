/*
 * Declares an interface with no methods, for types to implement as a marker.
 */
package com.valrolio.videoconferenceonlinemeetings;

public interface EmptyMarker {
}
