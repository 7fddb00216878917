/*
 * Starts a local HTTP server whose /echo route answers with JSON naming the request method and the
 * body it received, sends it one GET and one JSON POST through ApiClient, and prints each
 * callback's outcome. A latch waits for both callbacks before the server stops. Last, it prints
 * what LinkOpenMode.fromString makes of five texts, mixing cases and unknown words; nothing is
 * checked, only printed.
 */
package examples;

import app.links.LinkOpenMode;
import app.net.ApiClient;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Example of the library parts: a GET and a POST of JSON through app.net.ApiClient against a small
 * local server started here, and LinkOpenMode parsing a few texts.
 * Run: mvn -B -q test-compile exec:exec -Dmain=examples.LibraryExample
 */
public class LibraryExample {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port; the chosen one is read back when the base URL
        // is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // JSONObject.quote escapes the body into a JSON string literal, so quotes or newlines
            // in it keep the answer valid JSON.
            byte[] answer = ("{\"method\":\"" + exchange.getRequestMethod() + "\",\"received\":" + JSONObject.quote(body) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        // One count per request; each callback counts down on success and on error alike, so a
        // failing call still releases the wait.
        CountDownLatch done = new CountDownLatch(2);
        ApiClient.Callback print = new ApiClient.Callback() {
            @Override
            public void onSuccess(String data) {
                System.out.println("success: " + data);
                done.countDown();
            }

            @Override
            public void onError(String message) {
                System.out.println("error: " + message);
                done.countDown();
            }
        };
        ApiClient client = new ApiClient();
        client.get(base, "/echo", print);
        client.post(base, new JSONObject().put("greeting", "hello"), "/echo", print);
        // The wait is capped at ten seconds; if a callback never comes, the server is stopped
        // anyway and the example goes on.
        done.await(10, TimeUnit.SECONDS);
        server.stop(0);

        for (String text : new String[] {"webview", "BROWSER", "replacement", "REPLACE_CONTENT", "tab"}) {
            System.out.println("LinkOpenMode \"" + text + "\" -> " + LinkOpenMode.Companion.fromString(text));
        }
    }
}
