package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Stand-in for OneSignal's obfuscated outcome cache: i is its logger, j its database; c adds one
 * gu per id of the array, with the given type.
 */
public class h4 {
    public final Object i;
    public final Object j;

    public h4(ih logger, mw database) {
        this.i = logger;
        this.j = database;
    }

    public static void c(ArrayList list, JSONArray ids, int type) {
        if (ids != null) {
            for (int index = 0; index < ids.length(); index++) {
                list.add(new gu(ids.optString(index), type));
            }
        }
    }
}
