package com.valrolio.videoconferenceonlinemeetings;

/**
 * Events of a protoo peer: the socket's state, and the requests and notifications of the server.
 */
public interface PeerListener {
    void onOpen();

    void onFail();

    void onDisconnected();

    void onClose();

    void onRequest(IncomingRequest request, RequestResponder responder);

    void onNotification(ProtooNotification notification);
}
