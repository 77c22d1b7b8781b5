package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an obfuscated collector: a(target, item) adds the item to the target's items.
 */
public class Pb {
    public final List<q5> items = new ArrayList<>();

    public static void a(Pb target, q5 item) {
        target.items.add(item);
    }
}
