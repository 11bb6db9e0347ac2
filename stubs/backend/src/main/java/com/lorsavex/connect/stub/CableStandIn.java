/*
 * Stand-in for the backend's ActionCable websocket (/cable), speaking the frames the app's SocketClient expects:
 * {"type":"welcome"} on connect, {"type":"ping","message":<epoch seconds>} every 3 seconds, and
 * {"identifier":...,"type":"confirm_subscription"} for each {"command":"subscribe","identifier":...}; it keeps
 * the subscriptions. A typing command ({"command":"message","data":"{\"room_id\":..,\"action\":..}"}) goes to
 * the other connections' UserChannel subscriptions as {"typing_data":{"room_id_int":..,"typers":[..]}}.
 * POST /broadcast {"channel": ..., "message": {...}} sends {"identifier":...,"message":{...}} to every
 * subscription whose identifier matches: "UserChannel" matches that channel, a JSON object (or its text, such as
 * {"channel":"RoomChannel","token":"r1"}) matches the subscriptions that hold each of its keys and values.
 * (Jetty calls the endpoint class by reflection, so it and its outer class are public.)
 */
package com.lorsavex.connect.stub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.eclipse.jetty.websocket.api.Callback;
import org.eclipse.jetty.websocket.api.Session;

public final class CableStandIn {

    private record Subscription(Connection connection, String identifier, Map<String, Object> params) {}

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Set<Connection> connections = ConcurrentHashMap.newKeySet();
    /** room id -> typer token -> typer */
    private final Map<String, Map<String, Map<String, Object>>> typers = new ConcurrentHashMap<>();
    private ScheduledExecutorService pinger;

    Connection newConnection() {
        return new Connection();
    }

    void start() {
        pinger = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "cable-ping");
            t.setDaemon(true);
            return t;
        });
        pinger.scheduleAtFixedRate(() -> connections.forEach(c -> c.send(Map.of(
                "type", "ping", "message", System.currentTimeMillis() / 1000))), 3, 3, TimeUnit.SECONDS);
    }

    void stop() {
        if (pinger != null) pinger.shutdownNow();
    }

    BackendStub.Reply broadcast(byte[] body) {
        Map<String, Object> request = GraphQlStandIn.map(
                BackendStub.GSON.fromJson(new String(body, StandardCharsets.UTF_8), Object.class));
        if (request == null || request.get("channel") == null) {
            return BackendStub.Reply.json(400, Map.of("error", "expected {\"channel\": ..., \"message\": ...}"), null);
        }
        Object channel = request.get("channel");
        Map<String, Object> selector = GraphQlStandIn.map(channel);
        if (selector == null && String.valueOf(channel).trim().startsWith("{")) {
            selector = GraphQlStandIn.map(BackendStub.GSON.fromJson(String.valueOf(channel), Object.class));
        }
        if (selector == null) selector = Map.of("channel", channel);
        int delivered = 0;
        // A broadcast reaches each subscription whose identifier params hold the selector's keys
        // and values, compared as text; ActionCable delivers a broadcast to the subscriptions
        // whose channels stream from that broadcasting name.
        for (Subscription s : subscriptions) {
            boolean matches = selector.entrySet().stream().allMatch(e ->
                    String.valueOf(e.getValue()).equals(String.valueOf(s.params().get(e.getKey()))));
            if (matches) {
                Map<String, Object> frame = new LinkedHashMap<>();
                frame.put("identifier", s.identifier());
                frame.put("message", request.get("message"));
                s.connection().send(frame);
                delivered++;
            }
        }
        return BackendStub.Reply.json(200, Map.of("delivered", delivered), "cable " + selector + " -> " + delivered);
    }

    private void onFrame(Connection connection, String text) {
        Map<String, Object> frame = GraphQlStandIn.map(BackendStub.GSON.fromJson(text, Object.class));
        if (frame == null) return;
        String identifier = String.valueOf(frame.get("identifier"));
        Map<String, Object> params = GraphQlStandIn.map(BackendStub.GSON.fromJson(identifier, Object.class));
        if (params == null) params = Map.of();
        String command = String.valueOf(frame.get("command"));
        System.err.println("stub: cable " + command + " " + identifier);
        switch (command) {
            case "subscribe":
                subscriptions.removeIf(s -> s.connection() == connection && s.identifier().equals(identifier));
                subscriptions.add(new Subscription(connection, identifier, params));
                // Every subscribe is confirmed whatever channel it names; ActionCable confirms
                // only a channel class that exists and does not reject the subscription.
                connection.send(Map.of("identifier", identifier, "type", "confirm_subscription"));
                break;
            case "unsubscribe":
                subscriptions.removeIf(s -> s.connection() == connection && s.identifier().equals(identifier));
                break;
            case "message":
                Object data = frame.get("data");
                Map<String, Object> payload = GraphQlStandIn.map(data instanceof String s
                        ? BackendStub.GSON.fromJson(s, Object.class) : data);
                if (payload != null && payload.get("room_id") != null && payload.get("action") != null) {
                    // Only a message whose data holds room_id and action is acted on, as a typing
                    // notice; ActionCable would pass any data to the channel method its action
                    // names.
                    typing(connection, String.valueOf(params.get("token")), payload);
                }
                break;
            default:
                break;
        }
    }

    private void typing(Connection from, String token, Map<String, Object> payload) {
        String room = GraphQlStandIn.str(payload.get("room_id"));
        Map<String, Map<String, Object>> inRoom = typers.computeIfAbsent(room, r -> new ConcurrentHashMap<>());
        if (String.valueOf(payload.get("action")).toLowerCase().matches(".*(end|stop).*")) {
            inRoom.remove(token);
        } else {
            inRoom.put(token, Map.of("id", token, "id_int", token, "name", token));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("room_id_int", room);
        data.put("typers", new ArrayList<>(inRoom.values()));
        for (Subscription s : subscriptions) {
            if (s.connection() != from && "UserChannel".equals(s.params().get("channel"))) {
                s.connection().send(Map.of("identifier", s.identifier(), "message", Map.of("typing_data", data)));
            }
        }
    }

    public final class Connection implements Session.Listener.AutoDemanding {
        private volatile Session session;

        @Override
        public void onWebSocketOpen(Session session) {
            this.session = session;
            connections.add(this);
            // Every connection is accepted and the x-user-email header is only logged; an
            // ActionCable connection can reject the client in its connect step, which closes the
            // socket.
            System.err.println("stub: cable open " + session.getUpgradeRequest().getHeader("x-user-email"));
            send(Map.of("type", "welcome"));
        }

        @Override
        public void onWebSocketText(String text) {
            try {
                onFrame(this, text);
            } catch (RuntimeException e) {
                System.err.println("stub: cable bad frame " + text + ": " + e);
            }
        }

        @Override
        public void onWebSocketClose(int status, String reason) {
            connections.remove(this);
            subscriptions.removeIf(s -> s.connection() == this);
        }

        @Override
        public void onWebSocketError(Throwable cause) {
            onWebSocketClose(0, String.valueOf(cause));
        }

        synchronized void send(Object frame) {
            Session s = session;
            if (s != null && s.isOpen()) s.sendText(BackendStub.GSON.toJson(frame), Callback.NOOP);
        }
    }
}
