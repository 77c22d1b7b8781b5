/*
 * Defers a block until a lifecycle reaches a minimum state: CREATED here, or a later state that
 * subclasses pass to the protected constructor. If the state is already reached, invoke runs the
 * block inline and returns its result. Otherwise it registers an observer and returns
 * COROUTINE_SUSPENDED, and the result reaches the completion later.
 */
package com.valrolio.videoconferenceonlinemeetings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs a block once the launcher's lifecycle is at least CREATED: at once when it is, else when it
 * gets there, then resumes the continuation with the block's direct result.
 */
public class LaunchWhenCreatedBlock implements BlockFunction {
    public final LifecycleLauncher launcher;
    public final BlockFunction block;
    public final Object continuation;
    public final Lifecycle.State state;

    public LaunchWhenCreatedBlock(LifecycleLauncher launcher, BlockFunction block, Object continuation) {
        this(launcher, block, continuation, Lifecycle.State.CREATED);
    }

    protected LaunchWhenCreatedBlock(LifecycleLauncher launcher, BlockFunction block, Object continuation, Lifecycle.State state) {
        this.launcher = launcher;
        this.block = block;
        this.continuation = continuation;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Lifecycle lifecycle = launcher.getLifecycle$lifecycle_common();
        if (lifecycle.getCurrentState().isAtLeast(state)) {
            // The block runs inline, so a block that itself suspends passes COROUTINE_SUSPENDED
            // straight back to the caller.
            return block.invoke(scope, completion);
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                // The check runs on every event, not only the first, because events can arrive
                // below the target; ON_CREATE comes first when waiting for RESUMED.
                if (lifecycle.getCurrentState().isAtLeast(state)) {
                    // The observer is removed before the block runs, so later events cannot run
                    // the block a second time.
                    lifecycle.removeObserver(this);
                    Object result = block.invoke(scope, completion);
                    // A block that suspended resumes the completion itself, so only a direct
                    // result is passed on here. A completion that is not Resumable gets nothing.
                    if (result != CoroutineSuspension.COROUTINE_SUSPENDED && completion instanceof Resumable) {
                        ((Resumable) completion).resumeWith(result);
                    }
                }
            }
        });
        return CoroutineSuspension.COROUTINE_SUSPENDED;
    }
}
