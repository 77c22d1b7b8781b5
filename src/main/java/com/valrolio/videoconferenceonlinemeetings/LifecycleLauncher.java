package com.valrolio.videoconferenceonlinemeetings;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses supply the Lifecycle that decides when the launched blocks may run.
 */
public abstract class LifecycleLauncher implements CoroutineScope {

  public abstract Lifecycle getLifecycle$lifecycle_common();

  /**
   * Launches and runs the given block when the lifecycle is at least in the CREATED state.
   */
  public final Job launchWhenCreated(BlockFunction block) {
    // A null block fails here, before any coroutine is launched; the other two launchers check the
    // same way.
    Intrinsics.checkNotNullParameter(block, "block");
    return Coroutines.launch(this, null, new LaunchWhenCreatedBlock(this, block, null), 3);
  }

  /**
   * Launches and runs the given block when the lifecycle is at least in the RESUMED state.
   */
  public final Job launchWhenResumed(BlockFunction block) {
    Intrinsics.checkNotNullParameter(block, "block");
    return Coroutines.launch(this, null, new LaunchWhenResumedBlock(this, block, null), 3);
  }

  /**
   * Launches and runs the given block when the lifecycle is at least in the STARTED state.
   */
  public final Job launchWhenStarted(BlockFunction block) {
    Intrinsics.checkNotNullParameter(block, "block");
    return Coroutines.launch(this, null, new LaunchWhenStartedBlock(this, block, null), 3);
  }

}
