/*
 * Performs a POST whose body is the given JSONObject serialized as UTF-8 text, and reuses the
 * shared send logic for the rest of the exchange.
 */
package app.net;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

class PostRequest extends BaseRequest {

    private JSONObject data;

    void execute(String url, JSONObject data, String path, ApiClient.Callback callback) {
        this.url = url;
        this.data = data;
        this.path = path;
        super.send(callback);
    }

    /**
     * Writes nothing when data is null or has no keys, so an empty object is not sent as "{}".
     */
    private void writeBody(HttpURLConnection conn) throws IOException {
        if ((data != null) && (data.length() > 0)) {
            DataOutputStream os = new DataOutputStream(conn.getOutputStream());
            os.write(data.toString().getBytes(StandardCharsets.UTF_8));
            os.flush();
            os.close();
        }
    }

    @Override
    void configure(HttpURLConnection conn) throws IOException {
        conn.setRequestMethod("POST");
        conn.setDoInput(true);
        conn.setDoOutput(true);

        // Runs after the method and output flag are set, because opening the output stream
        // connects, and changes made after that would be rejected.
        writeBody(conn);
    }

    public PostRequest(HttpClient client, int timeoutMs) {
        super(timeoutMs, client);
    }
}
