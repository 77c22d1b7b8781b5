/*
 * Abstract subclass of BaseCoroutine that adds no members of its own.
 */
package com.valrolio.videoconferenceonlinemeetings;

public abstract class BaseRequest extends BaseCoroutine {
}
