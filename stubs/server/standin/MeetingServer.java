// Stand-in for the meeting service (its REST API and its signalling server), which cannot be had here: a JDK
// HttpServer answers the REST calls, an org.java-websocket server speaks protoo with the SDK. Rooms and peers are
// kept for real; media is not carried (the SDK's media layer is a stand-in too).
//
// REST (every call needs a non-empty Authorization header, else 401 {"error"}):
//   POST /v2/rooms                            -> {"roomId":"xxxx-xxxx-xxxx"}, a new room each call
//   GET  /v2/rooms/validate/{roomId}          -> 200 {"roomId"} for a known room, else 400 {"error"}
//   GET  /v2/sessions/?roomId=                -> {"data":[{"start":"<ISO time>"}]} once someone joined, else {"data":[]}
//   POST /infra/v1/meetings/sdk-init-config   -> {"data":{"baseUrl":"127.0.0.1:<ws port>","iceServers":"","observability":{...}}}
//
// Signalling: ws://{baseUrl}/?roomId=&peerId=&secret=&mode=, frames {request,id,method,data},
// {response,id,ok,data|errorCode,errorReason}, {notification,method,data}. Requests of a peer:
//   requestEntry{name}            -> {} then notification entryResponded{id,decision:"allowed"}; unknown room 4003
//   getRouterRtpCapabilities      -> the router's codecs
//   createWebRtcTransport{producing,consuming} -> {id,iceParameters,iceCandidates,dtlsParameters}
//   connectWebRtcTransport{transportId,dtlsParameters}
//   join{displayName,rtpCapabilities,mode,metaData} -> {peers:[{id,displayName,mode,metaData}]}; the others get
//                                   notification newPeer; the joiner gets a newConsumer request per existing producer
//                                   and the persisted pubsub messages
//   produce{transportId,kind,rtpParameters,appData} -> {id}; every other peer gets request
//                                   newConsumer{peerId,producerId,id,kind,rtpParameters,appData,producerPaused}
//   closeProducer{producerId}     -> its consumers' peers get notification consumerClosed{consumerId,peerId}
//   pauseConsumer / resumeConsumer{consumerId}, setConsumerQuality{consumerId,quality},
//   setViewPort{consumerId,width,height}
//   pubsubPublish{topic,message,options{persist}} -> every peer, the sender too, gets notification
//                                   pubsubMessage{id,topic,message,senderId,senderName,timestamp}
//   enablePeerMic / enablePeerWebcam / disablePeerMic / disablePeerWebcam{peerId} -> the target gets request
//                                   enableMic / enableWebcam / disableMic / disableWebcam{peerId: the asker}
//   pinStateChange{peerId,state}  -> the others get request pinStateChanged{peerId,state,pinnedBy}
//   removePeer{peerId}            -> the target gets request close
//   leave                         -> the others get notification peerClosed{peerId}
//   endMeeting                    -> every peer gets request close
// A peer whose socket closes leaves the same way. Errors: 400 unknown method, 403 not joined, 404 unknown id.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every room and peer is guarded by this object's monitor: createRoom and the REST branches lock
 * it, and the websocket callbacks lock MeetingServer.this around each handle, leave or peer
 * creation, so the HTTP threads and the websocket thread take turns on the same maps.
 */
public class MeetingServer {
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Rooms are only ever added, so a room id stays valid for validate and requestEntry after all
     * its peers have left or the meeting was ended.
     */
    private final Map<String, Room> rooms = new HashMap<>();
    /**
     * Ids for the requests the server sends to peers; one counter serves all peers and rooms,
     * starting at 1.
     */
    private final AtomicLong nextId = new AtomicLong(1);
    private HttpServer http;
    private Signalling signalling;

    static final class Room {
        final String id;
        /**
         * Keyed by peer id, so a room holds at most one Peer per id; insertion order decides the
         * order of the join response's peer list and of every broadcast.
         */
        final Map<String, Peer> peers = new LinkedHashMap<>();
        /**
         * Messages published with persist set, kept in publish order and replayed to each later
         * joiner; they are never removed, not even by endMeeting.
         */
        final List<JSONObject> persisted = new ArrayList<>();
        /**
         * ISO-8601 instant of the first join; null means no session, which makes /v2/sessions
         * return empty data. It is cleared when the room empties or endMeeting runs, and the next
         * join starts it again.
         */
        String sessionStart;

        Room(String id) {
            this.id = id;
        }
    }

    static final class Peer {
        final String id;
        final WebSocket socket;
        String displayName = "", mode = "";
        JSONObject metaData = new JSONObject();
        /**
         * entered is set by requestEntry and never cleared; joined is set by join and cleared by
         * dropPeer. handle needs entered for everything but requestEntry, and joined for
         * everything after the join case.
         */
        boolean entered, joined;
        /**
         * Transport id to its producing flag: true marks a send transport that produce accepts,
         * false a receive transport that consume picks.
         */
        final Map<String, Boolean> transports = new HashMap<>();
        /**
         * Linked so that a late joiner gets its newConsumer requests in the order the producers
         * were created.
         */
        final Map<String, JSONObject> producers = new LinkedHashMap<>();
        /**
         * Consumer id to the same object sent as newConsumer data; pause, resume, quality and
         * viewport requests write their values into it.
         */
        final Map<String, JSONObject> consumers = new HashMap<>();

        Peer(String id, WebSocket socket) {
            this.id = id;
            this.socket = socket;
        }

        /**
         * The public view of a peer, used both in the join response's peers list and as newPeer
         * data.
         */
        JSONObject info() throws JSONException {
            return new JSONObject().put("id", id).put("displayName", displayName).put("mode", mode).put("metaData", metaData);
        }
    }

    /** A failed request, answered with its code and reason. */
    static final class Refusal extends Exception {
        /**
         * Sent as errorCode: 4003 for an unknown room at requestEntry, otherwise an HTTP-like 400,
         * 403 or 404.
         */
        final int code;

        Refusal(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /** Binds both servers on free ports of 127.0.0.1. */
    public MeetingServer start() throws IOException, InterruptedException {
        // Signalling starts first because sdk-init-config reports its port. onStart, or onError on
        // a server-level failure, releases the latch, so the wait ends early either way and throws
        // only after 10 seconds with neither.
        signalling = new Signalling();
        signalling.start();
        if (!signalling.started.await(10, TimeUnit.SECONDS)) throw new IOException("signalling server did not start");
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at the root catches every path; handleHttp does all routing itself.
        http.createContext("/", this::handleHttp);
        http.start();
        return this;
    }

    /** The REST address, for the SDK's videosdk.api.address setting. */
    public String address() {
        // Reads the bound port, so it works only after start.
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() throws InterruptedException {
        // HTTP stops without waiting for open exchanges; the websocket server gets up to 1000 ms
        // to close its sockets, and each close runs onClose, which makes that peer leave.
        http.stop(0);
        signalling.stop(1000);
    }

    /**
     * Draws 12 random lowercase letters with a dash before the 5th and the 9th, e.g.
     * "qwer-tyui-opas", and draws again while the id is taken; synchronized because rooms is
     * shared with the request threads.
     */
    public synchronized String createRoom() {
        String id;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                if (i > 0 && i % 4 == 0) sb.append('-');
                sb.append((char) ('a' + RANDOM.nextInt(26)));
            }
            id = sb.toString();
        } while (rooms.containsKey(id));
        rooms.put(id, new Room(id));
        return id;
    }

    /**
     * The Authorization header is checked before routing, so even an unknown path answers 401
     * without it; its value is never checked beyond being non-empty. Every branch sets body, and a
     * JSONException turns into 500 with {}.
     */
    private void handleHttp(HttpExchange exchange) throws IOException {
        int status = HttpURLConnection.HTTP_OK;
        JSONObject body;
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (auth == null || auth.isEmpty()) {
                status = HttpURLConnection.HTTP_UNAUTHORIZED;
                body = new JSONObject().put("error", "Unauthorized: the Authorization header is missing");
            } else if (method.equals("POST") && path.equals("/v2/rooms")) {
                body = new JSONObject().put("roomId", createRoom());
            } else if (method.equals("GET") && path.startsWith("/v2/rooms/validate/")) {
                // Everything after the prefix is the id, slashes included; an empty id matches no
                // room, because createRoom never makes one, so it gets 400.
                String roomId = path.substring("/v2/rooms/validate/".length());
                synchronized (this) {
                    if (rooms.containsKey(roomId)) {
                        body = new JSONObject().put("roomId", roomId);
                    } else {
                        status = HttpURLConnection.HTTP_BAD_REQUEST;
                        body = new JSONObject().put("error", "Invalid meetingId");
                    }
                }
            } else if (method.equals("GET") && path.startsWith("/v2/sessions")) {
                JSONArray data = new JSONArray();
                synchronized (this) {
                    Room room = rooms.get(query.get("roomId"));
                    if (room != null && room.sessionStart != null) {
                        data.put(new JSONObject().put("roomId", room.id).put("start", room.sessionStart));
                    }
                }
                body = new JSONObject().put("data", data);
            } else if (method.equals("POST") && path.equals("/infra/v1/meetings/sdk-init-config")) {
                // Tracing and logging are reported off, and iceServers is an empty string rather
                // than a list.
                JSONObject observability = new JSONObject().put("jwt", "").put("traces", new JSONObject().put("enabled", false))
                        .put("logs", new JSONObject().put("enabled", false)).put("metaData", new JSONObject().put("userId", "").put("email", ""));
                // baseUrl is host and port without a scheme and names the signalling port, not the
                // HTTP one.
                body = new JSONObject().put("data", new JSONObject().put("baseUrl", "127.0.0.1:" + signalling.getPort())
                        .put("iceServers", "").put("observability", observability));
            } else {
                status = HttpURLConnection.HTTP_NOT_FOUND;
                body = new JSONObject().put("error", "Not found: " + method + " " + path);
            }
        } catch (JSONException e) {
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
            body = new JSONObject();
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // The exact byte length is sent as a fixed Content-Length; the body is never empty, as
        // even the error case writes {}.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Splits on & and decodes each side with URLDecoder, so + becomes a space. Pairs without = or
     * with an empty name are skipped, and a repeated name keeps its last value, e.g.
     * "peerId=a&x&peerId=b%20c" gives {peerId: "b c"}. A null query yields an empty map.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private final class Signalling extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Signalling() {
            // The handshake draft lists the protoo subprotocol and no extensions.
            super(new InetSocketAddress("127.0.0.1", 0), Collections.singletonList(new Draft_6455(Collections.emptyList(),
                    Collections.singletonList(new Protocol("protoo")))));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            // The room is not checked here, only at requestEntry, which answers 4003. A missing or
            // empty peerId or secret closes the socket with 4001 before any attachment is set; the
            // secret's value is otherwise ignored.
            String descriptor = handshake.getResourceDescriptor();
            Map<String, String> query = query(descriptor.contains("?") ? descriptor.substring(descriptor.indexOf('?') + 1) : null);
            String roomId = query.get("roomId"), peerId = query.get("peerId");
            if (peerId == null || peerId.isEmpty() || query.getOrDefault("secret", "").isEmpty()) {
                socket.close(4001, "INVALID_TOKEN");
                return;
            }
            synchronized (MeetingServer.this) {
                Peer peer = new Peer(peerId, socket);
                peer.mode = query.getOrDefault("mode", "");
                // The attachment pairs the room id with the Peer for the socket's lifetime; the
                // peer enters its room only at requestEntry.
                socket.setAttachment(new Object[] {roomId, peer});
            }
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
            // Sockets refused at open, and replaced peers whose attachment requestEntry cleared,
            // have no attachment and so leave nothing behind.
            Object[] attachment = socket.getAttachment();
            if (attachment == null) return;
            synchronized (MeetingServer.this) {
                try {
                    leave(rooms.get((String) attachment[0]), (Peer) attachment[1]);
                } catch (JSONException ignored) {
                }
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            Object[] attachment = socket.getAttachment();
            if (attachment == null) return;
            try {
                JSONObject message = new JSONObject(text);
                if (!message.optBoolean("request")) return;
                long id = message.getLong("id");
                JSONObject response = new JSONObject().put("response", true).put("id", id);
                try {
                    JSONObject data;
                    synchronized (MeetingServer.this) {
                        // A missing or non-object data becomes an empty object, so the handlers
                        // can read it with opt calls.
                        data = handle((String) attachment[0], (Peer) attachment[1], message.getString("method"),
                                message.optJSONObject("data") == null ? new JSONObject() : message.getJSONObject("data"), response);
                    }
                    // A null result means handle already sent the response itself, so that it goes
                    // out before the notifications and requests that follow it.
                    if (data != null) socket.send(response.put("ok", true).put("data", data).toString());
                } catch (Refusal refusal) {
                    socket.send(response.put("ok", false).put("errorCode", refusal.code).put("errorReason", refusal.getMessage()).toString());
                }
            } catch (JSONException e) {
                // Bad JSON, a missing id or method, and any JSONException raised inside handle all
                // land here; the reply carries no id, since it may not have been read.
                socket.send("{\"response\":true,\"ok\":false,\"errorCode\":400,\"errorReason\":\"malformed message\"}");
            }
        }

        @Override
        public void onError(WebSocket socket, Exception e) {
            // A null socket marks a server-level error such as a failed bind; releasing the latch
            // lets start return instead of waiting out its timeout.
            if (socket == null) started.countDown();
        }
    }

    private void notify(Peer peer, String method, JSONObject data) throws JSONException {
        // A closed socket drops the message silently; nothing is queued.
        if (peer.socket.isOpen()) peer.socket.send(new JSONObject().put("notification", true).put("method", method).put("data", data).toString());
    }

    /** Requests of the server are not awaited; the peers' answers are only read off the socket. */
    private void request(Peer peer, String method, JSONObject data) throws JSONException {
        if (peer.socket.isOpen()) {
            peer.socket.send(new JSONObject().put("request", true).put("id", nextId.getAndIncrement()).put("method", method).put("data", data).toString());
        }
    }

    /**
     * Copies the joined peers in entry order, leaving out except; null leaves out none, which
     * pubsubPublish uses to reach the sender too.
     */
    private static List<Peer> joinedPeers(Room room, Peer except) {
        List<Peer> peers = new ArrayList<>();
        for (Peer peer : room.peers.values()) {
            if (peer.joined && peer != except) peers.add(peer);
        }
        return peers;
    }

    private static String uuid() {
        return java.util.UUID.randomUUID().toString();
    }

    /**
     * Answers a request; null means the answer is sent later. The caller holds the server's lock.
     */
    private JSONObject handle(String roomId, Peer peer, String method, JSONObject data, JSONObject response) throws JSONException, Refusal {
        Room room = rooms.get(roomId);
        if (method.equals("requestEntry")) {
            if (room == null) throw new Refusal(4003, "INVALID_MEETING_ID: no meeting " + roomId);
            // put replaces any earlier Peer with the same id. The old socket's attachment is
            // cleared before closing, so its onClose does nothing, and dropPeer's two-argument
            // remove keeps the new Peer in the map while it closes the old one's consumers and, if
            // it had joined, tells joined peers it left. The same Peer asking again is simply
            // kept.
            Peer previous = room.peers.put(peer.id, peer);
            if (previous != null && previous != peer) {
                previous.socket.setAttachment(null);
                previous.socket.close(1000, "replaced");
                dropPeer(room, previous);
            }
            peer.displayName = data.optString("name");
            peer.entered = true;
            // The response goes out before entryResponded, so the client sees its request succeed
            // first.
            peer.socket.send(response.put("ok", true).put("data", new JSONObject()).toString());
            notify(peer, "entryResponded", new JSONObject().put("id", peer.id).put("decision", "allowed"));
            return null;
        }
        // A peer that left, or one replaced by a newer socket with its id, fails the identity
        // check and gets 403 until it asks for entry again.
        if (room == null || !peer.entered || room.peers.get(peer.id) != peer) throw new Refusal(403, "entry not granted");
        switch (method) {
            case "getRouterRtpCapabilities":
                // Fixed capabilities: Opus at 48 kHz with two channels and VP8 at 90 kHz.
                return new JSONObject().put("codecs", new JSONArray()
                        .put(new JSONObject().put("kind", "audio").put("mimeType", "audio/opus").put("clockRate", 48000).put("channels", 2))
                        .put(new JSONObject().put("kind", "video").put("mimeType", "video/VP8").put("clockRate", 90000)))
                        .put("headerExtensions", new JSONArray());
            // Records the producing flag, false when absent, under a fresh UUID. The fingerprint
            // is 32 random bytes in colon-separated uppercase hex, e.g. "0A:FF:…", the length of a
            // SHA-256 digest, and the one candidate reuses the signalling port number.
            case "createWebRtcTransport": {
                String id = uuid();
                peer.transports.put(id, data.optBoolean("producing"));
                StringBuilder fingerprint = new StringBuilder();
                for (int i = 0; i < 32; i++) fingerprint.append(i > 0 ? ":" : "").append(String.format("%02X", RANDOM.nextInt(256)));
                return new JSONObject().put("id", id)
                        .put("iceParameters", new JSONObject().put("usernameFragment", uuid()).put("password", uuid()).put("iceLite", true))
                        .put("iceCandidates", new JSONArray().put(new JSONObject().put("foundation", "udpcandidate").put("ip", "127.0.0.1")
                                .put("port", signalling.getPort()).put("protocol", "udp").put("type", "host").put("priority", 1076302079)))
                        .put("dtlsParameters", new JSONObject().put("role", "auto").put("fingerprints",
                                new JSONArray().put(new JSONObject().put("algorithm", "sha-256").put("value", fingerprint.toString()))));
            }
            case "connectWebRtcTransport":
                // Only the transport id is checked; dtlsParameters are ignored.
                if (!peer.transports.containsKey(data.optString("transportId"))) throw new Refusal(404, "transport not found");
                return new JSONObject();
            // displayName and mode fall back to their entry values, while metaData is replaced
            // outright. Order matters: each joined peer gets newPeer while the list is built, then
            // the joiner gets its response, then newConsumer requests for every existing producer,
            // then the persisted messages, so it knows a peer before any of its consumers.
            case "join": {
                if (peer.joined) throw new Refusal(400, "already joined");
                peer.displayName = data.optString("displayName", peer.displayName);
                peer.mode = data.optString("mode", peer.mode);
                peer.metaData = data.optJSONObject("metaData") == null ? new JSONObject() : data.getJSONObject("metaData");
                peer.joined = true;
                if (room.sessionStart == null) room.sessionStart = Instant.now().toString();
                JSONArray peers = new JSONArray();
                for (Peer other : joinedPeers(room, peer)) {
                    peers.put(other.info());
                    notify(other, "newPeer", peer.info());
                }
                peer.socket.send(response.put("ok", true).put("data", new JSONObject().put("peers", peers)).toString());
                for (Peer other : joinedPeers(room, peer)) {
                    for (JSONObject producer : other.producers.values()) consume(peer, other, producer);
                }
                for (JSONObject message : room.persisted) notify(peer, "pubsubMessage", message);
                return null;
            }
            default:
                break;
        }
        if (!peer.joined) throw new Refusal(403, "not joined");
        switch (method) {
            case "produce": {
                // A missing transport and a receive transport both give 404; only a transport
                // created with producing true may produce.
                Boolean producing = peer.transports.get(data.optString("transportId"));
                if (producing == null || !producing) throw new Refusal(404, "send transport not found");
                String kind = data.optString("kind");
                if (!kind.equals("audio") && !kind.equals("video")) throw new Refusal(400, "invalid kind " + kind);
                // When rtpParameters is absent, putting null leaves the key out of the producer
                // and of every consumer copied from it.
                JSONObject producer = new JSONObject().put("id", uuid()).put("kind", kind).put("rtpParameters", data.optJSONObject("rtpParameters"))
                        .put("appData", data.optJSONObject("appData") == null ? new JSONObject() : data.getJSONObject("appData"));
                peer.producers.put(producer.getString("id"), producer);
                // The producer id is answered before the newConsumer requests go out; only other
                // peers that have a receive transport get a consumer.
                peer.socket.send(response.put("ok", true).put("data", new JSONObject().put("id", producer.getString("id"))).toString());
                for (Peer other : joinedPeers(room, peer)) consume(other, peer, producer);
                return null;
            }
            case "closeProducer": {
                // Removing first means a second close of the same id gets 404; the producing peer
                // itself gets no notification.
                JSONObject producer = peer.producers.remove(data.optString("producerId"));
                if (producer == null) throw new Refusal(404, "producer not found");
                closeConsumers(room, peer, producer.getString("id"));
                return new JSONObject();
            }
            case "pauseConsumer":
            case "resumeConsumer":
            case "setConsumerQuality":
            case "setViewPort": {
                JSONObject consumer = peer.consumers.get(data.optString("consumerId"));
                if (consumer == null) throw new Refusal(404, "consumer not found");
                if (method.equals("setConsumerQuality")) consumer.put("quality", data.optString("quality"));
                if (method.equals("setViewPort")) consumer.put("width", data.optInt("width")).put("height", data.optInt("height"));
                // Only pauseConsumer and resumeConsumer end with Consumer, so setConsumerQuality
                // and setViewPort leave paused alone. Values are only stored; nothing is sent to
                // other peers.
                if (method.endsWith("Consumer")) consumer.put("paused", method.equals("pauseConsumer"));
                return new JSONObject();
            }
            case "pubsubPublish": {
                JSONObject message = new JSONObject().put("id", uuid()).put("topic", data.optString("topic")).put("message", data.optString("message"))
                        .put("senderId", peer.id).put("senderName", peer.displayName).put("timestamp", System.currentTimeMillis());
                JSONObject options = data.optJSONObject("options");
                // The message is stored before the broadcast and reaches each joined peer, the
                // sender included; timestamp is epoch milliseconds.
                if (options != null && options.optBoolean("persist")) room.persisted.add(message);
                for (Peer other : joinedPeers(room, null)) notify(other, "pubsubMessage", message);
                return new JSONObject();
            }
            case "enablePeerMic":
            case "enablePeerWebcam":
            case "disablePeerMic":
            case "disablePeerWebcam":
            case "removePeer": {
                Peer target = room.peers.get(data.optString("peerId"));
                if (target == null || !target.joined) throw new Refusal(404, "peer not found");
                // Dropping Peer from the name gives the relayed method, e.g. enablePeerWebcam
                // becomes enableWebcam, while removePeer becomes close. The target must be joined,
                // and the data names the asker.
                String relayed = method.equals("removePeer") ? "close" : method.replace("Peer", "");
                request(target, Character.toLowerCase(relayed.charAt(0)) + relayed.substring(1), new JSONObject().put("peerId", peer.id));
                return new JSONObject();
            }
            case "pinStateChange":
                // The pinned peerId and state are passed on unchecked, to every joined peer but
                // the asker.
                for (Peer other : joinedPeers(room, peer)) {
                    request(other, "pinStateChanged", new JSONObject().put("peerId", data.optString("peerId"))
                            .put("state", data.optJSONObject("state")).put("pinnedBy", peer.id));
                }
                return new JSONObject();
            case "leave":
                // The socket stays open with its attachment, so its later close calls leave again,
                // which returns early; requests after this get 403 until the peer asks for entry
                // again.
                leave(room, peer);
                return new JSONObject();
            case "endMeeting":
                // Iterates a copy and reaches every peer in the room, joined or not, the asker
                // too; peers stay in the room until they leave or their sockets close, but the
                // session ends at once.
                for (Peer other : new ArrayList<>(room.peers.values())) request(other, "close", new JSONObject().put("reason", "meeting ended"));
                room.sessionStart = null;
                return new JSONObject();
            default:
                throw new Refusal(400, "unknown method " + method);
        }
    }

    /** Gives the consumer's peer a consumer of the producer. */
    private void consume(Peer consumerPeer, Peer producerPeer, JSONObject producer) throws JSONException {
        // Picks a transport whose producing flag is false; with several, the last in HashMap
        // iteration order wins, and with none no consumer is made. The consumer object is both
        // stored for later pause and quality requests and sent as the newConsumer data.
        String transportId = null;
        for (Map.Entry<String, Boolean> transport : consumerPeer.transports.entrySet()) {
            if (!transport.getValue()) transportId = transport.getKey();
        }
        if (transportId == null) return;
        JSONObject consumer = new JSONObject().put("id", uuid()).put("producerId", producer.getString("id")).put("peerId", producerPeer.id)
                .put("kind", producer.getString("kind")).put("rtpParameters", producer.opt("rtpParameters")).put("appData", producer.get("appData"))
                .put("producerPaused", false);
        consumerPeer.consumers.put(consumer.getString("id"), consumer);
        request(consumerPeer, "newConsumer", consumer);
    }

    private void closeConsumers(Room room, Peer producerPeer, String producerId) throws JSONException {
        for (Peer other : room.peers.values()) {
            // Scans every peer of the room, joined or not, and copies the consumer list so entries
            // can be removed while iterating.
            for (JSONObject consumer : new ArrayList<>(other.consumers.values())) {
                if (consumer.getString("producerId").equals(producerId)) {
                    other.consumers.remove(consumer.getString("id"));
                    notify(other, "consumerClosed", new JSONObject().put("consumerId", consumer.getString("id")).put("peerId", producerPeer.id));
                }
            }
        }
    }

    private void leave(Room room, Peer peer) throws JSONException {
        // Does nothing for an unknown room id from the handshake, or for a Peer that is no longer
        // the one the room holds for its id.
        if (room == null || room.peers.get(peer.id) != peer) return;
        dropPeer(room, peer);
    }

    private void dropPeer(Room room, Peer peer) throws JSONException {
        // The two-argument remove takes the peer out only if the room still maps its id to this
        // Peer. Since the peer is already out of the map, peerClosed reaches only the others, and
        // only if it had joined.
        room.peers.remove(peer.id, peer);
        for (String producerId : peer.producers.keySet()) closeConsumers(room, peer, producerId);
        peer.producers.clear();
        if (peer.joined) {
            peer.joined = false;
            for (Peer other : joinedPeers(room, null)) notify(other, "peerClosed", new JSONObject().put("peerId", peer.id));
        }
        // An empty room ends its session, so a later join records a fresh start.
        if (room.peers.isEmpty()) room.sessionStart = null;
    }
}
