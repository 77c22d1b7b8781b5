package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;

/**
 * Stand-in for OneSignal's purchase tracker: the known purchase tokens and whether a send or a
 * restore is under way.
 */
public final class PurchaseState {
    public final ArrayList<Object> purchaseTokens = new ArrayList<>();
    public boolean pending;
    public boolean restoring;
}
