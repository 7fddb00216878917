package app.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens the connections of one ApiClient's requests and runs them off the caller's thread, since
 * Android forbids network work on the main thread.
 */
class HttpClient {

    /**
     * Threads are made on demand and reused while idle. Daemon threads do not keep the process
     * alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "app.net.HttpClient");
        thread.setDaemon(true);
        return thread;
    });

    void execute(Runnable request) {
        executor.execute(request);
    }

    /**
     * The same limit applies to connecting and to each read, so a slow response can take longer
     * than timeoutMs in total.
     */
    HttpURLConnection open(String address, int timeoutMs) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setConnectTimeout(timeoutMs);
        conn.setReadTimeout(timeoutMs);
        return conn;
    }
}
