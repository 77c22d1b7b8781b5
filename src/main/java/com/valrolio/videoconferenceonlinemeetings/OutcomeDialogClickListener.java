/*
 * Dialog button handler that forwards the stored entry and list to method U on the given manager.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.DialogInterface;

import java.util.List;

public final class OutcomeDialogClickListener implements DialogInterface.OnClickListener {
    public final List name;
    public final OutcomeEntry outcome;
    public final com.onesignal.n notificationManager;
    public OutcomeDialogClickListener(com.onesignal.n manager, OutcomeEntry entry, List items) {
        this.notificationManager = manager;
        this.outcome = entry;
        this.name = items;
    }
    @Override
    public final void onClick(DialogInterface dialog, int item) {
        // The dialog and the clicked index are ignored, so every button this listener is attached
        // to makes the same call.
        notificationManager.U(this.outcome, this.name);
    }
}
