/*
 * Immutable list over a flat array of alternating keys and values; toBuilder returns a builder
 * over a copy, and asMap pairs the entries in order.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SortedTextList extends BaseSequence implements Attributes {
    public static final Comparator COMPARATOR = Comparator.comparing(new ComparatorKey(0));
    public static final SortedTextList EMPTY = new Builder().build();

    public final Builder toBuilder() {
        // The ArrayList copy lets the builder change entries without touching this list's array.
        return new Builder(new ArrayList(Arrays.asList(this.elements)));
    }

    public SortedTextList(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Map<String, Object> asMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        // Even indexes are keys and the next element is the value; [a, 1, b, 2, c] gives {a=1,
        // b=2}, dropping the unpaired c. A repeated key keeps its first position but takes the
        // later value.
        for (int i = 0; i + 1 < elements.length; i += 2) {
            map.put(String.valueOf(elements[i]), elements[i + 1]);
        }
        return map;
    }
}
