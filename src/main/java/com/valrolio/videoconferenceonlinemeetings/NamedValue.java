/*
 * Exception subtype that passes a name and an int straight to CoroutineException.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class NamedValue extends CoroutineException {

  public NamedValue(String name, int value)  {
    super(name, value);
  }
}
