package com.valrolio.videoconferenceonlinemeetings;

/**
 * A request whose source sends it for each subscriber.
 */
public final class EmitterRequest extends ProtooRequest {
    private final SubscribeDispatcher source;

    public EmitterRequest(SubscribeDispatcher source) {
        this.source = source;
    }

    @Override
    public void subscribe(ResponseHandler handler) {
        source.subscribe(new RequestEmitter(handler));
    }
}
