package local;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Local stand-in for the app's own backend (network.ApiInterface): POST /login with the form fields
 * username and password answers {"token"} when they match backend.json, GET /app?country_code=
 * with "Authorization: Bearer TOKEN" answers that country's featured apps from backend.json.
 * Issued tokens live in memory until expireTokens().
 */
public class BackendServer extends LocalServer {

    private final JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public BackendServer() throws IOException {
        this(0);
    }

    public BackendServer(int port) throws IOException {
        super(port, "");
        data = data("backend.json");
    }

    /** Makes every token issued so far invalid, as when they expire. */
    public void expireTokens() {
        tokens.clear();
    }

    @Override
    protected void handle(HttpExchange exchange, String route, Map<String, String> query) throws IOException {
        if (route.equals("POST /login")) {
            Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (data.get("username").getAsString().equals(fields.get("username"))
                    && data.get("password").getAsString().equals(fields.get("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                json(exchange, 200, object("token", token));
            } else {
                json(exchange, 401, object("error", "Invalid username or password"));
            }
        } else if (route.equals("GET /app")) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring(7))) {
                json(exchange, 401, object("error", "Token is invalid or expired"));
                return;
            }
            JsonArray apps = data.getAsJsonObject("apps").getAsJsonArray(query.getOrDefault("country_code", ""));
            json(exchange, 200, apps != null ? apps : new JsonArray());
        } else {
            json(exchange, 404, object("error", "Not found"));
        }
    }
}
