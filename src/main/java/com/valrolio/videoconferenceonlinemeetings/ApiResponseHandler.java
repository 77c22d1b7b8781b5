/*
 * Routes one response callback to one of two behaviours chosen by mode. Mode 0 treats target as a
 * WebRequest and callback as a ResultCallback, forwarding the message on success or reporting the
 * error before failing. Any other mode treats target as a PurchaseState and callback as a list of
 * tokens, which it merges on success.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;

public final class ApiResponseHandler extends ResponseCallbackBase {
    public final int mode;
    public final Object target;
    public final Object callback;

    @Override
    public void onError(int code, String reason, Throwable cause) {
        // Only mode 0 handles errors; other modes return at once, so a purchase state's pending
        // and restoring flags stay as they were.
        switch (mode) {
        case 0:
            WebRequest.reportError((WebRequest) this.target, "html", code, reason);
            ((ResultCallback) this.callback).onFailure(reason);
            return;
        default:
            return;
        }
    }

    @Override
    public final void onResponse(String message) {
        switch (mode) {
        case 0:
            ((ResultCallback) this.callback).onSuccess(message);
            return;
        default:
            // Every mode except 0 lands here, so target must be a PurchaseState and callback an
            // ArrayList, or the casts throw ClassCastException.
            PurchaseState state = (PurchaseState) this.target;
            state.purchaseTokens.addAll((ArrayList) this.callback);
            // The value written is the list's toString form, e.g. tokens a and b give "[a, b]".
            Prefs.putString("GTPlayerPurchases", "purchaseTokens", state.purchaseTokens.toString());
            Prefs.putBoolean("GTPlayerPurchases", "ExistingPurchases", true);
            state.pending = false;
            state.restoring = false;
            return;
        }
    }

    public ApiResponseHandler(Object target, Object callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

}
