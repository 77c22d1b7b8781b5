/*
 * Applies a result callback to the session for one notification job: it clears the session's x
 * flag and stores the outcomes as a string when they are present. If the session holds a pending
 * entry, its text is rewritten through V and the entry is passed to G.h with the job.
 */
package com.valrolio.videoconferenceonlinemeetings;

import org.json.JSONObject;

public final class NotificationResultHandler {
    public final com.onesignal.n session;
    public final NotificationJob notification;
    public final boolean trackOpenEvent;

    public NotificationResultHandler(com.onesignal.n session, boolean trackOpenEvent, NotificationJob notification) {
        this.session = session;
        this.trackOpenEvent = trackOpenEvent;
        this.notification = notification;
    }

    public final void onResult(JSONObject outcomes) {
        com.onesignal.n session = this.session;
        session.x = false;
        if (outcomes != null) {
            session.v = outcomes.toString();
        }
        if (session.w != null) {
            if (!this.trackOpenEvent) {
                com.onesignal.y.z.C(this.notification.id);
            }
            PendingNotification pending = session.w;
            pending.text = session.V((String) pending.text);
            com.onesignal.G.h(this.notification, session.w);
            // Clearing the pending entry means a repeated result skips this block.
            session.w = null;
        }
    }
}
