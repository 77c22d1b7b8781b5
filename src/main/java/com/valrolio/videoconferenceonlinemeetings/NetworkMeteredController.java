/*
 * Work constraint controller for specs that need a metered connection: isConstrained returns true
 * whenever the network status is not both connected and metered.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class NetworkMeteredController extends BaseConstraintController {
    static {
        WorkLog.tag("NetworkMeteredCtrlr");
    }

    @Override // com.valrolio.videoconferenceonlinemeetings.BaseConstraintController
    public final boolean isConstrained(Object obj) {
        NetworkStatus current = (NetworkStatus) obj;
        // Connected and metered gives false; connected but unmetered, or not connected at all,
        // gives true.
        return !current.isConnected || !current.isMetered;
    }

    @Override // com.valrolio.videoconferenceonlinemeetings.BaseConstraintController
    public final boolean matchesRequirements(WorkRecord spec) {
        // Only specs whose required network type code equals 5 are handled by this controller.
        return spec.constraints.requiredNetworkType == 5;
    }

    public NetworkMeteredController(ConstraintSource source) {
        super(source);
    }
}
