/*
 * Abstract BaseCoroutine subtype that adds no members of its own.
 */
package com.valrolio.videoconferenceonlinemeetings;

public abstract class SimpleCoroutine extends BaseCoroutine {
}
