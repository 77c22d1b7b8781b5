package com.valrolio.videoconferenceonlinemeetings;

import org.json.JSONObject;

/**
 * Stand-in for an obfuscated request listener: d gets the JSON result, a the web view callback.
 */
public interface vm {
    void d(JSONObject result);

    void a(a callback);
}
