package network;

/**
 * Makes a request and reports its outcome to the callback.
 */
public interface RequestHandler {

    /**
     * The outcome arrives through the callback, not as a return value.
     */
    void get(String url, Callback callback);

    /**
     * Each request reports through exactly one of these methods.
     */
    interface Callback {
        void onResponse(String response);
        void onError(String error);
    }
}
