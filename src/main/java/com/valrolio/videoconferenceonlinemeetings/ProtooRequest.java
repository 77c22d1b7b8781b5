package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.CountDownLatch;

/**
 * A request that is sent when subscribed to, once per subscriber.
 */
public abstract class ProtooRequest {
    public abstract void subscribe(ResponseHandler handler);

    /**
     * Sends the request and blocks until it is answered; a failure is thrown.
     */
    public Object awaitResult() throws Throwable {
        CountDownLatch done = new CountDownLatch(1);
        Object[] outcome = new Object[2];
        subscribe(new ResponseHandler(response -> {
            outcome[0] = response;
            done.countDown();
        }, error -> {
            outcome[1] = error;
            done.countDown();
        }));
        done.await();
        if (outcome[1] != null) throw (Throwable) outcome[1];
        return outcome[0];
    }
}
