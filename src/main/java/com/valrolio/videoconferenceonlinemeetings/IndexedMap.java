package com.valrolio.videoconferenceonlinemeetings;

import androidx.collection.SimpleArrayMap;

/**
 * A compact array-backed map.
 */
public class IndexedMap extends SimpleArrayMap {
}
