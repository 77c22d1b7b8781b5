package com.valrolio.videoconferenceonlinemeetings;

/**
 * A cancellation handler: invoking it with the cause calls onCancel.
 */
public abstract class CancelCallback implements ObjectInvoker {
    public abstract void onCancel(Throwable cause);
}
