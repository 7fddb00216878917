/*
 * Stand-in for the Taboola SDK's NetworkManager (com.taboola.android.global_components.network),
 * which is not served: only the members verification/tests calls. The generic handler does a real
 * HTTP GET off the caller's thread; the Bintray handler asks the SDK-version server for the latest
 * version. Its base URL is the system property sdkversion.base.url (default the real address).
 */
package com.taboola.android.global_components.network;

import app.net.ApiClient;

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
     * A real GET through the project's own HTTP client (app.net), off the caller's thread: the
     * response body goes to onResponse on a 2xx status; another status, an unreachable host or a
     * timeout goes to onError.
     */
    static class GenericHandler implements RequestHandler {

        private final ApiClient client = new ApiClient();

        @Override
        public void get(String url, Callback callback) {
            client.get(url, "", new ApiClient.Callback() {
                @Override
                public void onSuccess(String data) {
                    callback.onResponse(data);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            });
        }
    }

    public static class BintrayHandler {

        /** Bintray's "latest version of a package" call; the package path is a placeholder. */
        public static final String LATEST_VERSION_PATH = "/packages/taboola/android-sdk/versions/_latest";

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
