/*
 * Adapts a one-argument function call into a cancellation callback: invoke casts its argument to a
 * Throwable, passes it through onCancel to the wrapped ObjectInvoker, and returns Unit.
 */
package com.valrolio.videoconferenceonlinemeetings;

import kotlin.Unit;

public final class CancelHandlerAdapter extends CancelCallback {
    public final ObjectInvoker cancelHandler;

    public CancelHandlerAdapter(ObjectInvoker objectInvoker) {
        this.cancelHandler = objectInvoker;
    }

    @Override
    public final Object invoke(Object object) {
        onCancel((Throwable) object);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancel(Throwable throwable) {
        this.cancelHandler.invoke(throwable);
    }
}
