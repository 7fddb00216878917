/*
 * Replacement for the SDK-version server (Bintray's "latest version" call) that NetworkManager's
 * Bintray handler asks: a JDK HttpServer on 127.0.0.1 that answers the handler's GET of the latest
 * version with {"name": "<latest version>"}, and any other request with 404. The latest version is
 * the one given, else the one in latest-version.txt beside this file. Point the client at it with
 * -Dsdkversion.base.url=<baseUrl()>.
 */
package sdkversion;

import com.sun.net.httpserver.HttpServer;
import com.taboola.android.global_components.network.NetworkManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class SdkVersionServer {

    private final HttpServer server;

    /** Serves the version of latest-version.txt on a free port. */
    public SdkVersionServer() throws IOException {
        this(dataFileVersion());
    }

    /** Serves the given latest version on a free port. */
    public SdkVersionServer(String latestVersion) throws IOException {
        // The body carries only name; Bintray's version call answers with more fields beside it,
        // such as desc, package and created.
        byte[] answer = ("{\"name\":" + JSONObject.quote(latestVersion) + "}").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] notFound = "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            boolean latest = exchange.getRequestMethod().equals("GET")
                    && exchange.getRequestURI().getPath().equals(NetworkManager.BintrayHandler.LATEST_VERSION_PATH);
            byte[] body = latest ? answer : notFound;
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(latest ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public static String dataFileVersion() throws IOException {
        try (InputStream in = SdkVersionServer.class.getResourceAsStream("latest-version.txt")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
