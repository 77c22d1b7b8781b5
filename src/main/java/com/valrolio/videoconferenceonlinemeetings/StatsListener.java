package com.valrolio.videoconferenceonlinemeetings;

import org.json.JSONObject;

/**
 * Receives each stats report of a probe, keyed by media kind.
 */
public interface StatsListener {
    void onStatsChanged(JSONObject stats);
}
