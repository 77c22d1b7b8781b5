package com.valrolio.videoconferenceonlinemeetings;

import androidx.lifecycle.Lifecycle;

/**
 * Runs a block once the launcher's lifecycle is at least RESUMED.
 */
public final class LaunchWhenResumedBlock extends LaunchWhenCreatedBlock {
    public LaunchWhenResumedBlock(LifecycleLauncher launcher, BlockFunction block, Object continuation) {
        super(launcher, block, continuation, Lifecycle.State.RESUMED);
    }
}
