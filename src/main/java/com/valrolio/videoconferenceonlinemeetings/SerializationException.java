/*
 * Checked I/O exception for serialization failures, carrying only a message.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.io.IOException;

public final class SerializationException extends IOException {
  public SerializationException(String message) {
    super(message);
  }
}
