// Tests of the backend stand-in (stubs/backend): seed queries, stored mutations, websocket broadcasts.
package com.lorsavex.connect.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendStubTest {

    private final HttpClient http = HttpClient.newHttpClient();
    private BackendStub stub;

    @Before
    public void start() throws Exception {
        stub = BackendStub.start(new File("src/test/resources/schema.graphqls"), new File("src/test/resources/seed.json"), 0);
    }

    @After
    public void stop() throws Exception {
        stub.stop();
    }

    private String post(String path, String body) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + stub.getPort() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private String graphql(String query) throws Exception {
        return post("/graphql", BackendStub.GSON.toJson(Map.of("operationName", "Op", "variables", Map.of(), "query", query)));
    }

    @Test
    public void queryResolvesFromTheSeed() throws Exception {
        assertEquals("{\"data\":{\"lorsavex\":{\"currentUser\":{\"email\":\"ann@hotel.test\"},"
                        + "\"newsItem\":{\"title\":\"New menu\",\"author\":{\"firstName\":\"Ann\"}}}}}",
                graphql("query Op { lorsavex { currentUser { email } newsItem(id: \"2\") { title author { firstName } } } }"));
        assertEquals("{\"data\":{\"public\":{\"login\":{\"status\":true,\"token\":\"tok-1\"}}}}",
                graphql("mutation Op { public { login(email: \"a\", password: \"b\") { status token } } }"));
    }

    @Test
    public void createdItemShowsInTheNextListQuery() throws Exception {
        String created = graphql("mutation Op { lorsavex { news { newsCreate(input: {title: \"Fire drill\"}) { news { id title } } } } }");
        assertEquals("{\"data\":{\"lorsavex\":{\"news\":{\"newsCreate\":{\"news\":{\"id\":\"100001\",\"title\":\"Fire drill\"}}}}}}", created);
        String list = "query Op { lorsavex { news { nodes { id title } } } }";
        assertTrue(graphql(list), graphql(list).contains("[{\"id\":\"100001\",\"title\":\"Fire drill\"},{\"id\":\"1\""));
        graphql("mutation Op { lorsavex { news { newsDelete(id: \"1\") } } }");
        assertTrue(graphql(list), !graphql(list).contains("Pool closed"));
    }

    @Test
    public void broadcastReachesASubscriber() throws Exception {
        LinkedBlockingQueue<String> frames = new LinkedBlockingQueue<>();
        WebSocket socket = http.newWebSocketBuilder().buildAsync(URI.create("ws://127.0.0.1:" + stub.getPort() + "/cable"),
                new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                        frames.add(data.toString());
                        webSocket.request(1);
                        return null;
                    }
                }).get(5, TimeUnit.SECONDS);
        assertEquals("{\"type\":\"welcome\"}", frames.poll(5, TimeUnit.SECONDS));
        String identifier = "{\"channel\":\"UserChannel\",\"token\":\"u1\",\"platform\":\"android\"}";
        socket.sendText(BackendStub.GSON.toJson(Map.of("command", "subscribe", "identifier", identifier)), true);
        assertTrue(frames.poll(5, TimeUnit.SECONDS).contains("confirm_subscription"));
        assertEquals("{\"delivered\":1}", post("/broadcast", "{\"channel\":\"UserChannel\",\"message\":{\"unread_rooms_count\":3}}"));
        String frame = frames.poll(5, TimeUnit.SECONDS);
        while (frame != null && frame.contains("ping")) frame = frames.poll(5, TimeUnit.SECONDS);
        assertEquals("{\"identifier\":" + BackendStub.GSON.toJson(identifier) + ",\"message\":{\"unread_rooms_count\":3}}", frame);
        socket.abort();
    }
}
