/*
 * Map entry that reports its own key but reads and writes its value through a wrapped entry.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.Map;

public final class EntryPair implements Map.Entry {
   public final Object key;

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.entry.getValue();
   }


   @Override
   public final Object setValue(Object value) {
      // Writes through to the wrapped entry and returns the value it replaced there.
      return this.entry.setValue(value);
   }

   public EntryPair(Object key, Map.Entry entry) {
      this.key = key;
      this.entry = entry;
   }

   public final Map.Entry entry;
}
