package local;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/**
 * Local stand-in for the games API (network.games.GameInterface, base .../v3/):
 * GET /v3/games?id=&appendParams= answers {"games": [...]} from games.json for a known app id and
 * a 404 JSON error for an unknown or missing one.
 */
public class GamesServer extends LocalServer {

    private final JsonObject data;

    public GamesServer() throws IOException {
        this(0);
    }

    public GamesServer(int port) throws IOException {
        super(port, "v3/");
        data = data("games.json");
    }

    @Override
    protected void handle(HttpExchange exchange, String route, Map<String, String> query) throws IOException {
        if (!route.equals("GET /v3/games")) {
            json(exchange, 404, object("error", "Not found"));
            return;
        }
        JsonArray games = data.getAsJsonObject("apps").getAsJsonArray(query.getOrDefault("id", ""));
        if (games == null) {
            json(exchange, 404, object("error", "No games for id " + query.get("id")));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("games", games);
        json(exchange, 200, answer);
    }
}
