/*
 * Runs the crawling-url and SDK-version tests against two local HTTP servers that are started
 * before each test and stopped after it. The page server answers every path with a small HTML
 * page, and the version server is given "4.2.1". checkVersion points the version check at a base
 * url through the system property sdkversion.base.url, and stopServers clears that property so it
 * does not carry into the next test. Setup grants INTERNET, and the last test denies it to show
 * both checks abort without it.
 */
package verification.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;
import com.taboola.android.global_components.network.NetworkManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import sdkversion.SdkVersionServer;

/** The checks that go to the network: crawling url and SDK version, against servers on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkChecksTest {

    /**
     * Robolectric's application, whose granted permissions shadowOf changes below.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private HttpServer pageServer;
    private String page;
    private SdkVersionServer versionServer;

    @Before
    public void startServers() throws IOException {
        // Port 0 lets the system choose a free port, which is read back when page is built; a
        // backlog of 0 takes the system default.
        pageServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so "/article" gets the same page.
        pageServer.createContext("/", exchange -> {
            byte[] answer = "<html>article</html>".getBytes(StandardCharsets.UTF_8);
            // Headers with the exact byte count must be sent before the body is written.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        pageServer.start();
        page = "http://127.0.0.1:" + pageServer.getAddress().getPort();
        // The success case expects local "4.2.1" to match this server, and the mismatch message
        // reports it as the online version.
        versionServer = new SdkVersionServer("4.2.1");
        // Without INTERNET both checks abort, as the last test shows.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET);
    }

    @After
    public void stopServers() {
        // A delay of 0 stops the server at once.
        pageServer.stop(0);
        versionServer.stop();
        System.clearProperty("sdkversion.base.url");
    }

    private Outcome crawl(String url) throws InterruptedException {
        Bundle input = new Bundle();
        input.putString("crawlingUrlTest_key_crawling_url", url);
        return Outcome.run(new CrawlingUrlVerificationTest(10, true, new NetworkManager()), context, input).await();
    }

    private Outcome checkVersion(String baseUrl, String localVersion) throws InterruptedException {
        System.setProperty("sdkversion.base.url", baseUrl);
        Bundle input = new Bundle();
        input.putString("Sdk_version_verification_key", localVersion);
        return Outcome.run(new SdkVersionVerificationTest(11, true, new NetworkManager()), context, input).await();
    }

    /**
     * Binds a free port and returns its url; try-with-resources closes the socket, so nothing
     * listens there and a connection is refused.
     */
    private static String closedPortUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    @Test
    public void crawlingUrlMustBeReachable() throws Exception {
        assertEquals("success", crawl(page + "/article").result);

        // A refused connection fails with a message that starts with the ConnectException reason.
        Outcome unreachable = crawl(closedPortUrl() + "/article");
        String message = unreachable.report.getActions().get(0).getParameters().getString("consoleOutput_key_log_error_string");
        // Only the prefix is checked here; the full logged text is then required as the report
        // message as well.
        assertTrue(message, message.startsWith("CrawlingUrlVerificationTest | Test failed: CrawlingUrlVerificationTest | execute | isUrlReachableOk | "
            + "Taboola failed opening the page url you entered, reason: java.net.ConnectException"));
        unreachable.assertFailure("CrawlingUrlVerification", message);
    }

    @Test
    public void crawlingUrlFailsWhenEmptyOrBlacklisted() throws Exception {
        // An empty url fails before any request is made.
        crawl("").assertFailure("CrawlingUrlVerification",
            "CrawlingUrlVerificationTest | Test failed: No source page url added, did you forget to add it?.");
        // A subdomain of example.org is rejected, and the message names the registered domain.
        crawl("https://blog.example.org/post").assertFailure("CrawlingUrlVerification", "CrawlingUrlVerificationTest | Test failed: "
            + "The url (https://blog.example.org/post) is blacklisted: example.org is a placeholder domain, please use your own page url.");
    }

    @Test
    public void sdkVersionMustEqualTheOnlineVersion() throws Exception {
        assertEquals("success", checkVersion(versionServer.baseUrl(), "4.2.1").result);
        checkVersion(versionServer.baseUrl(), "4.2").assertFailure("SdkVersionVerification",
            "SdkVersionVerificationTest | Local SDK Version (4.2) is different from online SDK version (4.2.1). Are you using the latest SDK Version?");
    }

    @Test
    public void sdkVersionAbortsWhenTheOnlineVersionIsUnknown() throws Exception {
        // The page server returns HTML for any path, so no online version is read and the run
        // aborts instead of failing.
        assertEquals("aborted", checkVersion(page, "4.2.1").result);
        // An extra "/v1" path on the version server also leaves the online version unknown.
        assertEquals("aborted", checkVersion(versionServer.baseUrl() + "/v1", "4.2.1").result);
    }

    @Test
    public void networkChecksAbortWithoutContextOrInternetPermission() throws Exception {
        Bundle input = new Bundle();
        // A null context aborts both checks, even with an empty input.
        assertEquals("aborted", Outcome.run(new CrawlingUrlVerificationTest(10, true, new NetworkManager()), null, input).await().result);
        assertEquals("aborted", Outcome.run(new SdkVersionVerificationTest(11, true, new NetworkManager()), null, input).await().result);

        // With INTERNET denied, both checks abort even though the servers are reachable.
        shadowOf(context).denyPermissions(Manifest.permission.INTERNET);
        assertEquals("aborted", crawl(page).result);
        assertEquals("aborted", checkVersion(versionServer.baseUrl(), "4.2.1").result);
    }
}
