package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.ForkJoinPool;

/**
 * The default dispatcher, which runs blocks on the shared pool (never closed).
 */
public abstract class DispatcherHolder {
    public static final CoroutineDispatcherBase Default = new CoroutineDispatcherBase() {
        @Override
        public void dispatch(CoroutineContextHolder context, Runnable block) {
            ForkJoinPool.commonPool().execute(block);
        }

        @Override
        public void close() {
        }
    };
}
