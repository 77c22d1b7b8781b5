/*
 * Wraps the Android MeasurementManager for continuation-style callers that register sources and
 * triggers or query the API status. getMeasurementStatus, registerSource and registerTrigger each
 * wrap the intercepted continuation in a CancellableResult, enable its cancellation, start the
 * manager call with a DirectExecutor and a ContinuationReceiver built on that result, and return
 * call.getResult(), which is the suspension marker or a value already delivered. The manager is
 * resolved once in the constructor and used by every call.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;

public final class MeasurementClient {
  /**
   * Platform measurement service, resolved once in the constructor.
   */
  public final MeasurementManager manager;

  public MeasurementClient(Context context) {
    // The context must be non-null, and the lookup result is checked before the cast because
    // getSystemService returns null when the service is unavailable.
    RuntimeHelpers.checkNotNull(context, "context");
    Object obj = context.getSystemService(MeasurementManager.class);
    RuntimeHelpers.checkExpressionNotNull(
        obj,
        "context.getSystemService…:class.java\n            )");
    MeasurementManager mMeasurementManager = (MeasurementManager) obj;
    RuntimeHelpers.checkNotNull(mMeasurementManager, "mMeasurementManager");
    this.manager = mMeasurementManager;
  }

  public Object registerWebSource(WebSourceRequest request, TypedContinuation<? super Unit> continuation) {
    CancellableResult call = new CancellableResult(CoroutineLauncher.intercept(continuation));
    call.initCancellability();
    MeasurementApiHelper.prepareWebSourceRequest();
    throw null;
  }

  public Object getMeasurementStatus(TypedContinuation<? super Integer> continuation) {
    CancellableResult call = new CancellableResult(CoroutineLauncher.intercept(continuation));
    call.initCancellability();
    // Unlike the register methods, the result is returned as is: either the suspension marker or
    // the delivered Integer status.
    manager.getMeasurementApiStatus(new DirectExecutor(1), new ContinuationReceiver(call));
    return call.getResult();
  }

  /**
   * Register source
   */
  public Object registerSource(Uri registrationUri, InputEvent inputEvent, TypedContinuation<? super Unit> continuation) {
    CancellableResult call = new CancellableResult(CoroutineLauncher.intercept(continuation));
    call.initCancellability();
    manager.registerSource(registrationUri, inputEvent, new DirectExecutor(1), new ContinuationReceiver(call));
    Object obj = call.getResult();
    // Only the suspension marker is passed through; any completed result is reported as
    // Unit.INSTANCE.
    return obj == CoroutineSuspension.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
  }

  /**
   * Register trigger
   */
  public Object registerTrigger(Uri trigger, TypedContinuation<? super Unit> continuation) {
    CancellableResult call = new CancellableResult(CoroutineLauncher.intercept(continuation));
    call.initCancellability();
    manager.registerTrigger(trigger, new DirectExecutor(1), new ContinuationReceiver(call));
    Object obj = call.getResult();
    return obj == CoroutineSuspension.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
  }

  public Object registerWebTrigger(WebTriggerRequest request, TypedContinuation<? super Unit> continuation) {
    CancellableResult call = new CancellableResult(CoroutineLauncher.intercept(continuation));
    call.initCancellability();
    MeasurementApiHelper.prepareWebTriggerRequest();
    throw null;
  }

  public Object deleteRegistrations(RegistrationDeletionRequest request, TypedContinuation<? super Unit> continuation) {
    CancellableResult call = new CancellableResult(CoroutineLauncher.intercept(continuation));
    call.initCancellability();
    MeasurementApiHelper.prepareDeletionRequest();
    throw null;
  }
}
