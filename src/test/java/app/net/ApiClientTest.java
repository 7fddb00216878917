/*
 * Tests ApiClient's get and post against an embedded HTTP server on a loopback port. outcome turns
 * the client's callback into a future string, and the server's handler stores the request it got
 * in received, so a test checks both what the client reported and what it sent. The error cases
 * are an HTTP 404, a refused connection and urls that can't be fetched.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiClientTest {

    private HttpServer server;
    private String base;
    private final CompletableFuture<String> received = new CompletableFuture<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; base is read from the bound address after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // received completes only once, with the first request, as "METHOD path body"; a GET
            // to /apps gives "GET /apps " with a trailing space for the empty body.
            received.complete(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            // Only the path /missing answers 404; any other path gets 200 with the same JSON body.
            int status = exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200;
            byte[] answer = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Completes with "ok:<body>" or "error:<message>". */
    private static CompletableFuture<String> outcome(ApiCall call) {
        // complete takes only the first value, so a second callback after the first would go
        // unseen.
        CompletableFuture<String> result = new CompletableFuture<>();
        call.run(new ApiClient.Callback() {
            @Override
            public void onSuccess(String data) {
                result.complete("ok:" + data);
            }

            @Override
            public void onError(String message) {
                result.complete("error:" + message);
            }
        });
        return result;
    }

    private interface ApiCall {
        void run(ApiClient.Callback callback);
    }

    @Test
    public void getReturnsTheBody() throws Exception {
        ApiClient client = new ApiClient();
        // The 10 second bound turns a callback that never fires into a TimeoutException instead of
        // a hung test.
        String result = outcome(callback -> client.get(base, "/apps", callback)).get(10, TimeUnit.SECONDS);
        assertEquals("ok:{\"ok\":true}", result);
        assertEquals("GET /apps ", received.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void postSendsTheJsonBody() throws Exception {
        ApiClient client = new ApiClient();
        JSONObject data = new JSONObject().put("name", "value");
        String result = outcome(callback -> client.post(base, data, "/items", callback)).get(10, TimeUnit.SECONDS);
        assertEquals("ok:{\"ok\":true}", result);
        assertEquals("POST /items {\"name\":\"value\"}", received.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void errorsReachOnError() throws Exception {
        ApiClient client = new ApiClient();
        String notFound = outcome(callback -> client.get(base, "/missing", callback)).get(10, TimeUnit.SECONDS);
        assertTrue(notFound, notFound.startsWith("error:HTTP 404"));

        int closedPort;
        // The socket on port 0 finds a free port, and closing it leaves nothing bound there, so
        // the later request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String unreachable = outcome(callback -> client.get("http://127.0.0.1:" + closedPort, "/", callback))
                .get(15, TimeUnit.SECONDS);
        assertTrue(unreachable, unreachable.startsWith("error:java.net.ConnectException"));

        // Neither url can be fetched: ftp is not HTTP and 70000 is above the highest port, 65535;
        // only an error outcome is checked, not its text.
        for (String url : new String[] {"ftp://127.0.0.1", "http://127.0.0.1:70000"}) {
            String wrong = outcome(callback -> client.get(url, "/", callback)).get(10, TimeUnit.SECONDS);
            assertTrue(wrong, wrong.startsWith("error:"));
        }
    }
}
