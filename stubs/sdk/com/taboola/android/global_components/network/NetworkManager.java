/*
 * Stand-in for the Taboola SDK's NetworkManager (com.taboola.android.global_components.network),
 * which is not served: only the members verification/tests calls. The generic handler does a real
 * HTTP GET off the caller's thread; the Bintray handler asks the SDK-version server for the latest
 * version. Its base URL is the system property sdkversion.base.url (default the real address).
 */
package com.taboola.android.global_components.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.RequestHandler;

public class NetworkManager {

    private final GenericHandler genericHandler = new GenericHandler();
    private final BintrayHandler bintrayHandler = new BintrayHandler(genericHandler);

    public RequestHandler getGenericHandler() {
        return genericHandler;
    }

    public BintrayHandler getBintrayHandler() {
        return bintrayHandler;
    }

    /**
     * The response body goes to onResponse on a 2xx status; another status, an unreachable host
     * or a timeout goes to onError. Both are called on the request's thread.
     */
    static class GenericHandler implements RequestHandler {

        private static final int TIMEOUT_MS = 10000;

        private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "NetworkManager");
            thread.setDaemon(true);
            return thread;
        });

        @Override
        public void get(String url, Callback callback) {
            executor.execute(() -> {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    int status = conn.getResponseCode();
                    if (status >= 200 && status < 300) {
                        callback.onResponse(read(conn.getInputStream()));
                    } else {
                        callback.onError("HTTP " + status);
                    }
                } catch (IOException e) {
                    callback.onError(e.toString());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            });
        }

        private static String read(InputStream in) throws IOException {
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                stream.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        }
    }

    public static class BintrayHandler {

        /** Bintray's "latest version of a package" call; the package path is a placeholder. */
        private static final String LATEST_VERSION_PATH = "/packages/taboola/android-sdk/versions/_latest";

        private final RequestHandler requestHandler;
        private final String baseUrl = System.getProperty("sdkversion.base.url", "https://api.bintray.com");

        BintrayHandler(RequestHandler requestHandler) {
            this.requestHandler = requestHandler;
        }

        /**
         * The response is the server's JSON, whose "name" field is the latest version.
         */
        public void getLatestSdkVersion(RequestHandler.Callback callback) {
            requestHandler.get(baseUrl + LATEST_VERSION_PATH, callback);
        }
    }
}
