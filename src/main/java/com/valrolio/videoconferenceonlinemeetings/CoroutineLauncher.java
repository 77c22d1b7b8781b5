/*
 * Wraps continuations so that resuming them goes through a dispatcher found in their context. It
 * also builds a coroutine whose first resume runs a block with a receiver. intercept is
 * intercepted with its result cast back.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * Creates coroutines from blocks and routes their resumption through the dispatcher of their
 * context, if it holds one (under the key CoroutineDispatcherBase.class).
 */
public abstract class CoroutineLauncher {
    public static TypedContinuation intercept(TypedContinuation continuation) {
        return (TypedContinuation) intercepted(continuation);
    }

    public static Resumable intercepted(Object continuation) {
        Resumable target = (Resumable) continuation;
        CoroutineContextHolder context = target.getContext();
        // A null context, or a value under the key that is not a dispatcher, leaves resumption on
        // the thread that calls resumeWith.
        Object dispatcher = context == null ? null : context.get(CoroutineDispatcherBase.class);
        if (!(dispatcher instanceof CoroutineDispatcherBase)) {
            // A TypedContinuation is returned as is; any other Resumable gets a wrapper that
            // forwards directly.
            return target instanceof TypedContinuation ? target : new TypedContinuation() {
                @Override
                public void resumeWith(Object result) {
                    target.resumeWith(result);
                }

                @Override
                public CoroutineContextHolder getContext() {
                    return context;
                }
            };
        }
        // The wrapper puts each resume into a Runnable handed to dispatch, so target resumes
        // wherever the dispatcher runs it.
        return new TypedContinuation() {
            @Override
            public void resumeWith(Object result) {
                ((CoroutineDispatcherBase) dispatcher).dispatch(context, () -> target.resumeWith(result));
            }

            @Override
            public CoroutineContextHolder getContext() {
                return context;
            }
        };
    }

    /**
     * A coroutine that, once resumed, runs block with the receiver and hands its direct result, or
     * its failure, to completion.
     */
    public static Object createCoroutine(Object completion, Object block, Object receiver) {
        Resumable target = (Resumable) completion;
        return new TypedContinuation() {
            @Override
            public void resumeWith(Object ignored) {
                Object result;
                try {
                    // The value passed to resumeWith is ignored. The block receives completion as
                    // its continuation, and a thrown failure is wrapped as a
                    // ResultUnwrapper.Failure.
                    result = ((BlockFunction) block).invoke(receiver, target);
                } catch (Throwable failure) {
                    result = new ResultUnwrapper.Failure(failure);
                }
                // COROUTINE_SUSPENDED means the block will resume completion itself later, so it
                // is not resumed here.
                if (result != CoroutineSuspension.COROUTINE_SUSPENDED) {
                    target.resumeWith(result);
                }
            }

            @Override
            public CoroutineContextHolder getContext() {
                return target.getContext();
            }
        };
    }
}
