/*
 * Sorted map from primitive long keys to objects, kept in two parallel arrays ordered by key and
 * searched by binary search. Deletion only marks a slot with the DELETED sentinel and sets
 * garbage. size(), keyAt() and valueAt() compact the arrays before answering, so indices count
 * live entries only, while get() simply skips marked slots. put() overwrites an existing key,
 * reuses a marked slot at the insertion point, or shifts the tail right, first compacting or
 * growing the arrays when they are full.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class LongObjectMap implements Cloneable {
   /**
    * Keys in strictly ascending order within [0, size), with no duplicates because put overwrites
    * a found key; the binary search in get, put and delete relies on this order.
    */
   public long[] keys;
   /**
    * Value for the key at the same index, or DELETED for a removed entry awaiting compaction;
    * slots at or beyond size are unused.
    */
   public Object[] values;
   /**
    * Count of occupied slots, including slots still marked DELETED until compaction.
    */
   public int size;
   /**
    * Set by delete once a slot is marked; cleared by compact and clear.
    */
   public boolean garbage = false;
   /**
    * Sentinel marking a removed entry, always compared by identity.
    */
   public static final Object DELETED = new Object();
   
   public LongObjectMap() {
      this(10);
   }
   
   public LongObjectMap(int initialCapacity) {
      // Zero capacity shares the empty arrays from RuntimeHelpers; the first put then grows them
      // to (0 + 1) * 8 = 8 bytes, rounded to 20, giving 2 slots.
      if (initialCapacity == 0) {
         this.keys = RuntimeHelpers.EMPTY_LONGS;
         this.values = RuntimeHelpers.EMPTY_OBJECTS;
      } else {
         // Round the byte size up to the next allocation-friendly size.
         int bytes = initialCapacity * 8;
         // Picks the smallest (1 << shift) - 12 that holds the bytes, then divides by 8: for the
         // default 10, 80 bytes rounds to 116, giving 14 slots.
         for (int shift = 4; shift < 32; ++shift) {
            final int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
               bytes = candidate;
               break;
            }
         }
         initialCapacity = bytes / 8;
         this.keys = new long[initialCapacity];
         this.values = new Object[initialCapacity];
      }
   }
   
   public final void clear() {
      // Only values are nulled so the objects can be collected; stale keys stay beyond size and
      // are overwritten by later puts.
      int count = this.size;
      Object[] values = this.values;
      for (int index = 0; index < count; ++index) {
         values[index] = null;
      }
      this.size = 0;
      this.garbage = false;
   }

   
   @Override
   public final LongObjectMap clone() {
      try {
         // super.clone copies size and garbage; the arrays are cloned so the copy can change
         // independently, though the value objects themselves are shared.
         final Object clone = super.clone();
         final LongObjectMap longSparseArray = (LongObjectMap)clone;
         longSparseArray.keys = this.keys.clone();
         longSparseArray.values = this.values.clone();
         return longSparseArray;
      }
      catch (CloneNotSupportedException value) {
         throw new AssertionError((Object)value);
      }
   }
   
   public final void compact() {
      final int size = this.size;
      final long[] keys = this.keys;
      final Object[] values = this.values;
      // key is the write index: live entries slide left in order, so key order holds. For values
      // [a, DELETED, c] the result is [a, c] with size 2 and the vacated third slot set to null.
      int key = 0;
      for (int i = 0; i < size; ++i) {
         final Object o = values[i];
         if (o != DELETED) {
            if (i != key) {
               keys[key] = keys[i];
               values[key] = o;
               values[i] = null;
            }
            key++;
         }
      }
      this.garbage = false;
      this.size = key;
   }
   
   /**
    * Reads without compacting: a marked slot counts as absent and defaultValue is returned, just
    * as for a missing key.
    */
   public final Object get(final long key, final Long defaultValue) {
      final long[] keys = this.keys;
      final int size = this.size;
      final int index = RuntimeHelpers.binarySearch(keys, size, key);
      if (index >= 0) {
         final Object o = this.values[index];
         if (o != DELETED) {
            return o;
         }
      }
      return defaultValue;
   }
   
   public final long keyAt(final int index) {
      if (this.garbage) {
         this.compact();
      }
      return this.keys[index];
   }
   
   public final void put(long key, final Object o) {
      final long[] keys = this.keys;
      final int size = this.size;
      int index;
      // A found key is overwritten in place, including one whose slot is marked DELETED.
      if ((index = RuntimeHelpers.binarySearch(keys, size, key)) >= 0) {
         this.values[index] = o;
      }
      else {
         // Insertion point, the first index whose key is larger. If that slot is marked DELETED,
         // reusing it keeps keys sorted because its neighbours still bracket the new key, so
         // nothing shifts.
         final int slot = ~index;
         if (slot < size) {
            final Object[] values = this.values;
            if (values[slot] == DELETED) {
               this.keys[slot] = key;
               values[slot] = o;
               return;
            }
         }
         int insertAt = slot;
         // Compaction is done only when the arrays are full; it moves entries, so the insertion
         // point must be searched again afterwards.
         if (this.garbage) {
            insertAt = slot;
            if (size >= this.keys.length) {
               this.compact();
               insertAt = ~RuntimeHelpers.binarySearch(this.keys, this.size, key);
            }
         }
         // Grows only if still full after any compaction. Example: a full 14-slot array needs (14
         // + 1) * 8 = 120 bytes, which rounds to 244, giving 30 slots.
         if (this.size >= this.keys.length) {
            int newCapacity = (this.size + 1) * 8;
            for (int shift = 4; shift < 32; ++shift) {
               final int candidate = (1 << shift) - 12;
               if (newCapacity <= candidate) {
                  newCapacity = candidate;
                  break;
               }
            }
            newCapacity = newCapacity / 8;
            final long[] newKeys = new long[newCapacity];
            final Object[] newValues = new Object[newCapacity];
            final long[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            final Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
         }
         // Shifts entries from insertAt to the end right by one to open the slot; inserting past
         // the last key gives a count of zero and nothing moves.
         final int count = this.size - insertAt;
         if (count != 0) {
            final long[] currentKeys = this.keys;
            index = insertAt + 1;
            System.arraycopy(currentKeys, insertAt, currentKeys, index, count);
            final Object[] currentValues = this.values;
            System.arraycopy(currentValues, insertAt, currentValues, index, this.size - insertAt);
         }
         this.keys[insertAt] = key;
         this.values[insertAt] = o;
         ++this.size;
      }
   }
   
   /**
    * Marks rather than removes, so no shifting happens here; a missing or already-marked key
    * changes nothing.
    */
   public final void delete(final long key) {
      final int index = RuntimeHelpers.binarySearch(this.keys, this.size, key);
      if (index >= 0) {
         final Object[] values = this.values;
         if (values[index] != DELETED) {
            values[index] = DELETED;
            this.garbage = true;
         }
      }
   }
   
   /**
    * Compacting first makes the count exclude marked slots.
    */
   public final int size() {
      if (this.garbage) {
         this.compact();
      }
      return this.size;
   }
   
   public final Object valueAt(final int index) {
      if (this.garbage) {
         this.compact();
      }
      return this.values[index];
   }
   
   @Override
   public final String toString() {
      // size() compacts first, so keyAt and valueAt in the loop read live entries without
      // compacting again.
      if (this.size() <= 0) {
         return "{}";
      }

      // Initial capacity allows 28 characters per entry.
      final StringBuilder sb = new StringBuilder(this.size * 28);
      sb.append('{');

      for (int i = 0; i < this.size; ++i) {
         if (i > 0) {
            sb.append(", ");
         }
         sb.append(this.keyAt(i));
         sb.append('=');
         final Object value = this.valueAt(i);
         // A map stored as its own value prints as "(this Map)" instead of calling its own
         // toString, which would recurse without end.
         if (value!= this) {
            sb.append(value);
         }
         else {
            sb.append("(this Map)");
         }
      }

      sb.append('}');
      return sb.toString();
   }
}
