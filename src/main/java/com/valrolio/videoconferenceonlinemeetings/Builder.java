/*
 * Reads the flat list two entries at a time, merges pairs whose names print the same, and lays
 * them out as name, value, name, value in comparator order.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects attribute pairs (name, value, name, value, ...) and builds a SortedTextList from them,
 * sorted by name, a repeated name keeping its last value.
 */
public final class Builder {
    public final List<Object> pairs;

    public Builder() {
        this(new ArrayList<>());
    }

    public Builder(ArrayList pairs) {
        this.pairs = pairs;
    }

    public SortedTextList build() {
        Map<Object, Object> byName = new LinkedHashMap<>();
        Map<String, Object> keys = new LinkedHashMap<>();
        // i + 1 < size drops a trailing name that has no value; five entries give two pairs.
        for (int i = 0; i + 1 < pairs.size(); i += 2) {
            String name = String.valueOf(pairs.get(i));
            // The first key object of a name is kept while put below keeps the last value: pairs
            // (a,1),(a,2) yield a with 2.
            keys.putIfAbsent(name, pairs.get(i));
            byName.put(name, pairs.get(i + 1));
        }
        List<Object> names = new ArrayList<>(keys.values());
        names.sort(SortedTextList.COMPARATOR);
        // Twice the count of distinct names, one slot each for a name and its value.
        Object[] elements = new Object[names.size() * 2];
        for (int i = 0; i < names.size(); i++) {
            elements[2 * i] = names.get(i);
            elements[2 * i + 1] = byName.get(String.valueOf(names.get(i)));
        }
        return new SortedTextList(elements);
    }
}
