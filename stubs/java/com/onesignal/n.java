package com.onesignal;

import com.valrolio.videoconferenceonlinemeetings.OutcomeEntry;
import com.valrolio.videoconferenceonlinemeetings.PendingNotification;
import com.valrolio.videoconferenceonlinemeetings.uu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for OneSignal's obfuscated in-app message controller: s holds the messages read by Q,
 * v the tags JSON, w a message waiting for the tags, x whether tags are being fetched.
 */
public class n {
    public final Logger g = Logger.getLogger("OneSignal");
    public final List<uu> s = new ArrayList<>();
    public final Set<String> receivedIds = new HashSet<>();
    public boolean x;
    public String v;
    public PendingNotification w;

    /**
     * Replaces the messages with those of the array, each read with its "id".
     */
    public void Q(JSONArray messages) throws JSONException {
        s.clear();
        for (int index = 0; index < messages.length(); index++) {
            JSONObject json = messages.getJSONObject(index);
            uu message = new uu();
            message.id = json.getString("id");
            s.add(message);
        }
    }

    /**
     * The message text with "{{tags}}" replaced by the tags JSON.
     */
    public String V(String text) {
        return text == null ? null : text.replace("{{tags}}", v == null ? "{}" : v);
    }

    public void U(OutcomeEntry message, List actions) {
        y.a(6, "In-app message clicked, actions: " + actions);
    }

    public void C(String messageId) {
        receivedIds.add(messageId);
    }
}
