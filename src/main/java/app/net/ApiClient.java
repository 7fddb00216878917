/*
 * Sends GET and POST calls through one shared HttpClient, building a new request object for each
 * call with a timeoutMs of 10000 and reporting the outcome to a Callback.
 */
package app.net;

import org.json.JSONObject;

public class ApiClient {

    private HttpClient client;

    public ApiClient() {
        client = new HttpClient();
    }

    public void get(String url, String path, ApiClient.Callback callback) {
        new GetRequest(client, 10000).execute(url, path, callback);
    }

    public void post(String url, JSONObject data, String path, ApiClient.Callback callback) {
        new PostRequest(client, 10000).execute(url, data, path, callback);
    }

    /**
     * Receives the response text in onSuccess or a failure message in onError.
     */
    public interface Callback {
        void onSuccess(String data);
        void onError(String message);
    }
}
