package local;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Shared base of the local stand-ins for the app's outside servers (BackendServer, GamesServer,
 * NewsServer): a JDK HttpServer on 127.0.0.1, the server's data file read from the classpath with
 * every "{host}" replaced by the server's own address, JSON answers, solid-colour PNG images at
 * /img/RRGGBB.png and a plain page at /page/NAME (what the data's image and page links point at).
 */
public abstract class LocalServer {

    private static final Pattern IMAGE = Pattern.compile("/img/([0-9a-fA-F]{6})\\.png");
    private static final Pattern PAGE = Pattern.compile("/page/([a-z0-9-]+)");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final String address;
    private final String basePath;

    /** Starts the server on the given port (0: a free one); basePath is what the client adds to the address. */
    protected LocalServer(int port, String basePath) throws IOException {
        this.basePath = basePath;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            try (exchange) {
                String path = exchange.getRequestURI().getPath();
                Matcher image = IMAGE.matcher(path);
                Matcher page = PAGE.matcher(path);
                if (image.matches()) {
                    send(exchange, 200, "image/png", png(Integer.parseInt(image.group(1), 16)));
                } else if (page.matches()) {
                    send(exchange, 200, "text/html; charset=utf-8",
                            ("<html><body><h1>" + page.group(1) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                } else {
                    handle(exchange, exchange.getRequestMethod() + " " + path, form(exchange.getRequestURI().getRawQuery()));
                }
            }
        });
        server.start();
    }

    /** Answers a request; route is "METHOD /path", query holds the decoded query parameters. */
    protected abstract void handle(HttpExchange exchange, String route, Map<String, String> query) throws IOException;

    /** What the matching client uses as its base URL, e.g. http://127.0.0.1:PORT/v2/. */
    public String baseUrl() {
        return address + basePath;
    }

    public void stop() {
        server.stop(0);
    }

    /** The data file beside this class, parsed leniently (its first line is a comment). */
    protected JsonObject data(String name) throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream(name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", address);
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** Decodes "a=1&b=2" (a query or a form body). */
    protected static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    /** A JSON object of string values from key, value, key, value... */
    protected static JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    protected static void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    private static byte[] png(int rgb) throws IOException {
        int size = 96;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, rgb);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
