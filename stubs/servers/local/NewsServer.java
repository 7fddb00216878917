package local;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

/**
 * Local stand-in for the news API (network.news.NewsInterface, base .../v2/):
 * GET /v2/top-headlines?country=&apiKey= answers {"status": "ok", "totalResults", "articles"} from
 * news.json when apiKey is the key news.json accepts; a missing or wrong key gets 401 with
 * apiKeyMissing / apiKeyInvalid, a missing country 400 parametersMissing, and a country without
 * articles an "ok" answer with none, as the real API does.
 */
public class NewsServer extends LocalServer {

    private final JsonObject data;

    public NewsServer() throws IOException {
        this(0);
    }

    public NewsServer(int port) throws IOException {
        super(port, "v2/");
        data = data("news.json");
    }

    @Override
    protected void handle(HttpExchange exchange, String route, Map<String, String> query) throws IOException {
        String key = query.get("apiKey");
        if (!route.equals("GET /v2/top-headlines")) {
            json(exchange, 404, object("status", "error", "code", "notFound", "message", "No such endpoint."));
        } else if (key == null || key.isEmpty()) {
            json(exchange, 401, object("status", "error", "code", "apiKeyMissing",
                    "message", "Your API key is missing. Send it in the apiKey parameter."));
        } else if (!key.equals(data.get("apiKey").getAsString())) {
            json(exchange, 401, object("status", "error", "code", "apiKeyInvalid",
                    "message", "Your API key is invalid or incorrect."));
        } else if (query.get("country") == null) {
            json(exchange, 400, object("status", "error", "code", "parametersMissing",
                    "message", "Required parameters are missing: give a country."));
        } else {
            JsonArray articles = data.getAsJsonObject("countries").getAsJsonArray(query.get("country").toLowerCase(Locale.ROOT));
            if (articles == null) {
                articles = new JsonArray();
            }
            JsonObject answer = object("status", "ok");
            answer.addProperty("totalResults", articles.size());
            answer.add("articles", articles);
            json(exchange, 200, answer);
        }
    }
}
