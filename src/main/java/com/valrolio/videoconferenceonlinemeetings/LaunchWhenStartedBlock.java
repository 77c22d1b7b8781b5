package com.valrolio.videoconferenceonlinemeetings;

import androidx.lifecycle.Lifecycle;

/**
 * Runs a block once the launcher's lifecycle is at least STARTED.
 */
public final class LaunchWhenStartedBlock extends LaunchWhenCreatedBlock {
    public LaunchWhenStartedBlock(LifecycleLauncher launcher, BlockFunction block, Object continuation) {
        super(launcher, block, continuation, Lifecycle.State.STARTED);
    }
}
