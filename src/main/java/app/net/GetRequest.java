/*
 * Performs a GET for a url and path through the shared send logic, asking for a JSON response.
 */
package app.net;

import java.io.IOException;
import java.net.HttpURLConnection;

class GetRequest extends BaseRequest {

    void execute(String url, String path, ApiClient.Callback callback) {
        this.url = url;
        this.path = path;
        super.send(callback);
    }

    /**
     * Sets only the method and the Accept header, so no body is written, unlike in the POST
     * variant.
     */
    @Override
    void configure(HttpURLConnection conn) throws IOException {
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Accept", "application/json");
    }

    public GetRequest(HttpClient client, int timeoutMs) {
        super(timeoutMs, client);
    }
}
