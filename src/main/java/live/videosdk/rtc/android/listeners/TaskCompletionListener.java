package live.videosdk.rtc.android.listeners;

/**
 * Receives the result of a task, or its error.
 */
public interface TaskCompletionListener<T, E> {
    void onComplete(T result);

    void onError(E error);
}
