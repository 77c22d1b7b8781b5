package com.valrolio.videoconferenceonlinemeetings;

import org.json.JSONArray;

/**
 * Stand-in for OneSignal's obfuscated ids of a channel: j the ids, i the influence ids.
 */
public class st {
    public JSONArray i;
    public JSONArray j;
}
