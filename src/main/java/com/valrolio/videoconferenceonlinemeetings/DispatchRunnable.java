/*
 * Packs many unrelated one-shot tasks into one Runnable: the mode chosen at construction selects
 * the branch run() executes, and target and payload are cast to whatever that branch expects. The
 * two general constructors take the same fields in opposite orders, so each caller must match the
 * order its branch reads. Mode 27 is a SequentialExecutor worker: drainQueue claims the executor
 * by setting its state to 4, polls and runs tasks until the queue is empty, then resets the state
 * to 1. Mode 16 runs tasks in batches for a LimitedDispatcher, and mode 4 is the stop step that
 * ActivityLifecycleTracker posts.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.onesignal.PermissionsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    public final int mode;
    public final Object target;
    /**
     * Not final, because modes 16 and 27 overwrite it with the task in hand, and toString reads it
     * for mode 27.
     */
    public Object payload;

    public DispatchRunnable(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The boolean is ignored; only the argument order differs from the other constructor.
     */
    public DispatchRunnable(Object payload, Object target, int mode, boolean z) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
    }

    /**
     * payload stays null until drainQueue polls a task.
     */
    public DispatchRunnable(SequentialExecutor executor) {
        this.mode = 27;
        this.target = executor;
    }

    @Override
    public final void run() {
        try {
            switch (this.mode) {
                case 0:
                    // The listener is optional, but handler.a() runs in either case.
                    h handler = (h) this.target;
                    Pair response = (Pair) this.payload;
                    vm listener = handler.l;
                    if (listener != null) {
                        listener.d((JSONObject) response.first);
                    }
                    handler.a();
                    return;
                case 1:
                    O0 menuPresenter = (O0) this.target;
                    MenuBuilder menu = menuPresenter.j;
                    if(menu != null) {
                        menu.changeMenuMode();
                    }

                    View view = (View)menuPresenter.o;
                    // The popup is handled only when the view has a window token; menuPresenter.C
                    // is cleared on every path.
                    if (view != null && view.getWindowToken() != null) {
                        J0 popup = (J0)this.payload;
                        // If b() already reports true, the popup is just stored; otherwise d(0, 0,
                        // false, false) runs, and the popup is stored only when f is non-null.
                        if(!popup.b()) {
                            if (popup.f != null) {
                                popup.d(0, 0, false, false);
                                menuPresenter.A = popup;
                            }
                        } else
                            menuPresenter.A = popup;

                    }

                    menuPresenter.C = null;
                    return;
                // Stores the token that ActivityLifecycleTracker.onActivityPaused later compares
                // by identity.
                case 2:
                    ((ActivityLifecycleTracker) this.payload).savedToken = this.target;
                    return;
                // Detaches the tracker from the Application's lifecycle callbacks.
                case 3:
                    ((Application) this.payload).unregisterActivityLifecycleCallbacks((ActivityLifecycleTracker) this.target);
                    return;
                case 4:
                    try
                    {
                        // Uses the three-parameter stop method when present, otherwise the
                        // two-parameter one; payload is the activity thread and target is the
                        // token.
                        if(ActivityRecreator.performStopActivity3Params != null)
                            ActivityRecreator.performStopActivity3Params.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                        else
                            ActivityRecreator.performStopActivity2Params.invoke(this.payload, this.target, Boolean.FALSE);
                    }
                    catch (RuntimeException exception)
                    {
                        // Rethrows only a plain RuntimeException whose message starts with "Unable
                        // to stop"; subclasses, other messages and every other Throwable are
                        // swallowed.
                        if(exception.getClass() == RuntimeException.class && exception.getMessage() != null && exception.getMessage().startsWith("Unable to stop")) {
                            throw exception;
                        }
                    } catch (Throwable ignored) {
                    }
                    return;
                case 5:
                    // With no callback set, the retrieved typeface is dropped.
                    ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) ((qt)this.payload).i;
                    if(fontCallback != null)
                        fontCallback.onFontRetrieved((Typeface) this.target);

                    return;
                case 6:
                    // Each entry takes b from the target's e, then d is called with the entry's
                    // own d and the new b.
                    for ( ka entry : ((List<ka>) this.payload)) {
                        entry.b = ((Ba) this.target).e;
                        entry.d(entry.d, entry.b);
                    }
                    return;
                case 7:
                    // Under the worker's lock, unmet constraints complete the future with a new
                    // wo; otherwise the future is chained to the payload future.
                    synchronized (((ConstraintTrackingWorker)this.target).lock) {
                        if (((ConstraintTrackingWorker)this.target).areConstraintsUnmet) {
                            ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker)this.target;
                            wo outcome = new wo();
                            constraintTrackingWorker.future.set(outcome);
                        } else {
                            ((ConstraintTrackingWorker)this.target).future.setFuture((uo)this.payload);
                        }
                        return;
                    }
                case 8:
                    Pb.a((Pb) this.target, (q5) this.payload);
                    return;
                case 9:
                    ((yc)(this.target)).i.onMessageChannelReady((Bundle) this.payload);
                    return;
                case 10:
                    ((Ad) this.payload).a();
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Objects.toString((androidx.fragment.app.t) this.target);
                    }
                    return;
                case 11:
                    // a() is called on the Vo instance before the single item is passed to e
                    // inside a one-element array.
                    Vo instance = Vo.d();
                    jK item = (jK) this.payload;
                    String uid = item.a;
                    instance.a();
                    ((Md) this.target).a.e(new jK[] {item});
                    return;
                case 12:
                    // Reports error code -1 with a fixed message to the payload listener for the
                    // target ad.
                    AdError sdkStartError = new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.");
                    ((AdListener) this.payload).onError((com.facebook.ads.Ad) this.target, sdkStartError);
                    return;
                case 13:
                    ((com.onesignal.g) this.target).d((Activity) this.payload);
                    return;
                case 14:
                    bJ onCompleteCallback = (bJ) this.payload;

                    com.onesignal.g messageView = (com.onesignal.g) this.target;

                    // Animates the dismissal only when k is set and r is non-null, giving the
                    // callback to LF. Otherwise g.a runs at once and the callback, if any, fires
                    // immediately.
                    if (messageView.k && messageView.r != null) {
                        RelativeLayout rel = messageView.r;

                        LF callback = new LF(messageView, (fD) onCompleteCallback, 1);
                        com.onesignal.g.b(rel, com.onesignal.g.w, com.onesignal.g.v, callback).start();
                    } else {
                        com.onesignal.g.a(messageView);
                        if (onCompleteCallback != null) {
                            onCompleteCallback.onComplete();
                        }
                    }

                    return;
                case 15:
                    a inAppWebViewCallback = (a)this.payload;
                    h owner = (h)this.target;
                    // l.a is called at most once while k stays false; k is set only when no
                    // exception escapes. owner.a() runs after the lock is released, on every path.
                    synchronized(owner)
                    {
                        try {
                            if (!owner.k && owner.l != null) {
                                owner.l.a(inAppWebViewCallback);
                            }

                            owner.k = true;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    owner.a();
                    return;
                case 16:
                    // i counts the tasks run in this pass; an exception from a task goes to
                    // handleCoroutineException and does not end the loop.
                    int i = 0;
                    LimitedDispatcher dispatcher = (LimitedDispatcher)this.target;
                    Runnable task = (Runnable)this.payload;

                    // Runs the given task and then keeps pulling tasks from nextTask until it
                    // returns null. From the 16th task on, isDispatchNeeded is asked after each
                    // task, and a true answer hands the rest back through dispatch.
                    do {
                        try {
                            task.run();
                        } catch (Throwable error) {
                            CoroutineUtils.handleCoroutineException(EmptyCoroutineContext.INSTANCE, error);
                        }

                        task = dispatcher.nextTask();
                        if (task == null) {
                            return;
                        }
                        // Keep the next task so a rescheduled run continues with it.
                        this.payload = task;

                        ++i;
                    } while(i < 16 || !dispatcher.underlying.isDispatchNeeded(dispatcher));

                    // This same instance is dispatched, so the next run starts with the task
                    // already stored in payload.
                    dispatcher.underlying.dispatch(dispatcher, this);
                    return;
                case 17:
                    TextView tv = (TextView) this.payload;
                    // A null TextView is skipped.
                    if(tv != null)
                        tv.setText((String) this.target);
                    return;
                case 18:
                    com.onesignal.n inAppMessageController = (com.onesignal.n)this.target;
                    Iterator messageIterator = inAppMessageController.s.iterator();

                    // Clears g on every message in s before Q parses the new array; a
                    // JSONException is logged at level 3, and the flags stay cleared.
                    while(messageIterator.hasNext()) {
                        uu inAppMessage = (uu)messageIterator.next();
                        inAppMessage.g = false;
                    }

                    try {
                        inAppMessageController.Q((JSONArray)this.payload);
                    } catch (JSONException exception) {
                        inAppMessageController.g.getClass();
                        com.onesignal.y.b(3, "ERROR processing InAppMessageJson JSON Response.", exception);
                    }
                    return;
                case 19:
                    com.onesignal.s dataRecorder = (com.onesignal.s)this.target;
                    Ju jobData = (Ju)this.payload;
                    dataRecorder.b(jobData);
                    return;
                case 20:
                    // Raises the current thread to maximum priority before writing.
                    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                    com.onesignal.w outcomeEventsController = (com.onesignal.w)this.target;
                    Xu outcomeEventsRepository = outcomeEventsController.b.h();
                    Uu params = (Uu)this.payload;
                    Intrinsics.checkNotNullParameter(params, "eventParams");
                    h4 repository = outcomeEventsRepository.b;
                    synchronized(repository)
                    {
                        ih logger = (ih)repository.i;
                        String eventAsString = Intrinsics.stringPlus("OneSignal saveUniqueOutcomeEventParams: ", params);
                        logger.getClass();
                        ih.k(eventAsString);
                        String eventId = params.a;
                        ArrayList<gu> finalChannels = new ArrayList();
                        Pair redirectedIds = params.b;
                        st notificationRedirectedIds = null;
                        // A null pair leaves both halves null, so no rows are written. Each side
                        // contributes its j ids with type 1 and its i ids with type 2.
                        if(redirectedIds == null)
                            notificationRedirectedIds = null;
                        else
                            notificationRedirectedIds = (st)redirectedIds.first;
                        st iamRedirectedIds = redirectedIds == null ? null : (st)redirectedIds.second;
                        if (notificationRedirectedIds != null) {
                            JSONArray ids = notificationRedirectedIds.j;
                            JSONArray influenceIds = notificationRedirectedIds.i;
                            h4.c(finalChannels, ids, 1);
                            h4.c(finalChannels, influenceIds, 2);
                        }

                        if (iamRedirectedIds != null) {
                            JSONArray ids = iamRedirectedIds.j;
                            JSONArray influenceIds = iamRedirectedIds.i;
                            h4.c(finalChannels, ids, 1);
                            h4.c(finalChannels, influenceIds, 2);
                        }

                        Iterator channelIterator = finalChannels.iterator();

                        // Writes one row per collected channel into cached_unique_outcome, tagged
                        // with the event's id as name, all while holding the repository lock.
                        while(channelIterator.hasNext()) {
                            gu channelInfluence = (gu)channelIterator.next();
                            ContentValues values = new ContentValues();
                            values.put("channel_influence_id", channelInfluence.a);
                            values.put("channel_type", am.a(channelInfluence.b));
                            values.put("name", eventId);
                            ((nw)repository.j).N("cached_unique_outcome", values);
                        }

                        return;
                    }
                case 21:
                    // Does nothing when com.onesignal.b.i is null. Otherwise the callback is
                    // stored under the payload string and invoked immediately if an activity is
                    // current.
                    com.onesignal.a trackerInstance = com.onesignal.b.i;
                    if(trackerInstance != null) {
                        ov activityCallback = new ov(this, trackerInstance);
                        com.onesignal.a.d.put((String)this.payload, activityCallback);
                        Activity current = trackerInstance.b;
                        if(current != null)
                            activityCallback.a(current);
                    }
                    return;
                case 22:
                    rv notificationShownHandler = (rv)this.payload;
                    notificationShownHandler.v((String) this.target);
                    return;
                case 23:
                    int[] grantResults = (int[])this.payload;
                    // Granted only for a non-empty array whose first entry is PERMISSION_GRANTED;
                    // an empty array counts as denied.
                    boolean permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    tx delegate = PermissionsActivity.m.get(((PermissionsActivity)this.target).h);
                    // An h with no registered handler throws instead of being silently ignored.
                    if (delegate == null)
                        throw new RuntimeException("Missing handler for permissionRequestType: " + ((PermissionsActivity)this.target).h);

                    if (permissionGranted)
                        delegate.a();
                    else {
                        PermissionsActivity permissionsActivity = (PermissionsActivity)this.target;
                        permissionsActivity.getClass();
                        // True only when both k and l are set and shouldShowRequestPermissionRationale returns false.
                        boolean dontAskAgainsBlocked = PermissionsActivity.k && PermissionsActivity.l && !ActivityCompat.shouldShowRequestPermissionRationale(permissionsActivity, permissionsActivity.i);
                        delegate.b(dontAskAgainsBlocked);
                    }
                    return;
                case 24:
                    try {
                        // Lowers the thread to background priority; a failure there is ignored and
                        // the task still runs.
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    } catch (Throwable ignored) {
                    }

                    Runnable runnable = (Runnable)this.payload;
                    runnable.run();
                    return;
                case 25:
                    com.onesignal.A networkTask = (com.onesignal.A)this.target;
                    int currentRetryNumber = 0;

                    // Trace for SERVICE_NOT_AVAILABLE or AUTHENTICATION_FAILED: attempt 0 fails,
                    // the count becomes 1 and it sleeps 10000 ms; attempt 1 fails, the count
                    // becomes 2 and it sleeps 20000 ms; attempt 2 fails, ih.j receives the error
                    // code, j is set and the method returns without sleeping.
                    while (currentRetryNumber < 5) {
                        String senderId = (String)this.payload;
                        networkTask.getClass();

                        try {
                            // On success the token is reported through ih.j with 1, and the break
                            // below ends the loop.
                            String token = networkTask.a(senderId);
                            com.onesignal.y.b(5, "Device registered, push token = " + token, null);
                            networkTask.h.getClass();
                            ih.j(1, token);
                        } catch (IOException exception) {
                            int errorCode = com.onesignal.A.c(exception);
                            // Walk down to the innermost cause to read its message.
                            Throwable rootCause;
                            for (rootCause = exception; rootCause.getCause() != null && rootCause.getCause() != rootCause; rootCause = rootCause.getCause()) {
                            }
                            String message = rootCause.getMessage();
                            if ("SERVICE_NOT_AVAILABLE".equals(message) || "AUTHENTICATION_FAILED".equals(message)) {
                                Exception attachedException = new Exception(exception);
                                if (currentRetryNumber >= 4) {
                                    com.onesignal.y.b(3, "Retry count of 5 exceed! Could not get a FCM Token.", attachedException);
                                } else {
                                    com.onesignal.y.b(5, "'Google Play services' returned " + message + " error. Current retry count: " + currentRetryNumber, attachedException);
                                    if (currentRetryNumber == 2) {
                                        networkTask.h.getClass();
                                        ih.j(errorCode, null);
                                        networkTask.j = true;
                                        return;
                                    }
                                }
                                currentRetryNumber++;
                                long sleepMillis = 10000 * currentRetryNumber;
                                try {
                                    Thread.sleep(sleepMillis);
                                } catch (InterruptedException interruptedException) {
                                    interruptedException.printStackTrace();
                                }
                                continue;
                            }
                            // Any other IOException is logged once; the error code is reported
                            // only if j was not already set, and the loop ends.
                            com.onesignal.y.b(3, "Error Getting FCM Token", new Exception(exception));
                            if (!networkTask.j) {
                                networkTask.h.getClass();
                                ih.j(errorCode, null);
                            }
                        } catch (Throwable error) {
                            // Any non-IO failure is always reported with its error code, and no
                            // retry follows.
                            Exception attachedException = new Exception(error);
                            int errorCode = com.onesignal.A.c(error);
                            com.onesignal.y.b(3, "Unknown error getting FCM Token", attachedException);
                            networkTask.h.getClass();
                            ih.j(errorCode, null);
                        }
                        break;
                    }

                    return;
                // Hands the target to the payload's a.
                case 26:
                    ((Ia) this.payload).a(this.target);
                    return;
                case 27:
                    try {
                        drainQueue();
                    } catch (Error t) {
                        // On an Error, the state is reset to 1 under the queue lock before the
                        // rethrow, so the executor is not left marked as running.
                        synchronized (((SequentialExecutor) this.target).queue) {
                            ((SequentialExecutor) this.target).workerRunningState = 1;
                            throw t;
                        }
                    }
                return;
                case 28:
                    RB completion = (RB)this.payload;

                    // completion.a() runs even when the target throws.
                    try {
                        ((Runnable)this.target).run();
                    } finally {
                        completion.a();
                    }
                    return;
                default:
                    // Every mode not listed above lands here, removing the operation from both b
                    // and c.
                    androidx.fragment.app.f controller = (androidx.fragment.app.f)this.target;
                    androidx.fragment.app.t operation = (androidx.fragment.app.t)this.payload;
                    controller.b.remove(operation);
                    controller.c.remove(operation);
                    return;
            }
        } catch(Throwable throwable){
            // Rethrows unchanged, so this catch does not alter what callers see.
            throw throwable;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 27: {
                String result;
                // While a task is running it is printed. Otherwise the state maps 1 IDLE, 2
                // QUEUING, 3 QUEUED, 4 RUNNING; for example, state 3 gives
                // "SequentialExecutorWorker{state=QUEUED}", and any other value prints "null".
                Object currentlyRunning = this.payload;
                if (currentlyRunning != null) {
                    result = "SequentialExecutorWorker{running=" + currentlyRunning + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SequentialExecutor) this.target).workerRunningState;
                    result = sb.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE").append("}").toString();
                }
                return result;
            }
            default:
                return super.toString();
        }
    }

    public void drainQueue() {
        // Makes sure the state check, workerRunCount++ and the move to state 4 happen once per
        // drain, not once per task.
        boolean hasStartedRunning = false;
        boolean stillPreservingInterrupts = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) this.target).queue) {
                    if (!hasStartedRunning) {
                        if (((SequentialExecutor) this.target).workerRunningState == 4) {
                            // Another worker is already running the queue.
                            return;
                        }
                        hasStartedRunning = true;
                        ((SequentialExecutor) this.target).workerRunCount++;
                        ((SequentialExecutor) this.target).workerRunningState = 4;
                    }
                    Runnable nextToRun = ((SequentialExecutor) this.target).queue.poll();
                    this.payload = nextToRun;
                    // An empty queue returns the executor to state 1 while still holding the lock.
                    if (this.payload == null) {
                        ((SequentialExecutor) this.target).workerRunningState = 1;
                        return;
                    }
                }
                // Clear the interrupt bit before each task; it is restored once draining ends.
                stillPreservingInterrupts |= Thread.interrupted();
                // Only RuntimeException is caught and logged; an Error escapes to run(), which
                // resets the state.
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException err) {
                    // Log it and keep going.
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + this.payload, err);
                } finally {
                    // Cleared after each task, even one that throws, so toString stops reporting
                    // it.
                    this.payload = null;
                }
            }
        } finally {
            // Restores any interrupt that was cleared between tasks, once, on every way out.
            if (stillPreservingInterrupts) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
