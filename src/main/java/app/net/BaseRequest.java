package app.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * One request to url + path. The subclass sets the method and writes the body in configure; the
 * response body goes to onSuccess on a 2xx status, anything else (another status, an unreachable
 * host, a timeout, a URL that is not http(s) or whose port is out of range) to onError.
 */
abstract class BaseRequest {

    String url;
    String path;
    private final int timeoutMs;
    private final HttpClient client;

    BaseRequest(int timeoutMs, HttpClient client) {
        this.timeoutMs = timeoutMs;
        this.client = client;
    }

    abstract void configure(HttpURLConnection conn) throws IOException;

    void send(ApiClient.Callback callback) {
        client.execute(() -> {
            HttpURLConnection conn = null;
            try {
                // url and path are joined as plain strings, so the slash between them has to be in
                // one of them.
                conn = client.open(url + path, timeoutMs);
                configure(conn);
                int status = conn.getResponseCode();
                if (status >= 200 && status < 300) {
                    // Only a 2xx status reads the input stream. Other statuses read the error
                    // stream, which can be null; read then returns an empty string.
                    callback.onSuccess(read(conn.getInputStream()));
                } else {
                    callback.onError("HTTP " + status + " " + read(conn.getErrorStream()));
                }
            } catch (IOException | RuntimeException e) {
                callback.onError(e.toString());
            } finally {
                // conn stays null when open throws, so there is nothing to disconnect.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        // The stream is closed once it has been read, even when reading throws.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            // The body is decoded as UTF-8 whatever charset the response declares.
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
