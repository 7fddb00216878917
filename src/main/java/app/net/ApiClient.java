package app.net;

import org.json.JSONObject;

/**
 * Every request from one client shares the single HttpClient created here.
 */
public class ApiClient {

    private HttpClient client;

    public ApiClient() {
        client = new HttpClient();
    }

    public void get(String path, String endpoint, ApiClient.Callback callback) {
        // A fresh request object per call, with a 10000 ms (10 second) timeout.
        GetRequest req = new GetRequest(this.client, 10000);
        req.execute(path, endpoint, callback);
    }

    public void post(String path, JSONObject data, String endpoint, ApiClient.Callback callback) {
        PostRequest req = new PostRequest(client, 10000);
        req.execute(path, data, endpoint, callback);
    }

    /**
     * Each request reports through exactly one of these methods.
     */
    public interface Callback {
        void onSuccess(String data);
        void onError(String message);
    }
}
