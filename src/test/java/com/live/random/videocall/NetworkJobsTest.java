/*
 * Runs the app's login, featured-app, games and news fetches end to end against local HTTP
 * servers. startServers points the backend and news clients at new servers through system
 * properties and nulls each client's static apiInterface so it rebuilds with those urls; tearDown
 * stops the servers and undoes every global change, the default time zone included. await drives
 * the main looper until a condition holds, since the clients deliver their results there. No games
 * server runs at first, so the games test can show a failed fetch before a successful one.
 */
package com.live.random.videocall;

import static android.os.Looper.getMainLooper;
import static com.live.random.videocall.HomeActivityTest.assertLastRowCanBeScrolledIntoView;
import static com.live.random.videocall.HomeActivityTest.freePort;
import static com.live.random.videocall.HomeActivityTest.openHome;
import static com.live.random.videocall.HomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.live.random.videocall.activities.GameActivity;
import com.live.random.videocall.activities.HomeActivity;
import com.live.random.videocall.activities.WebViewActivity;
import com.live.random.videocall.database.AppDatabase;
import com.live.random.videocall.network.ApiClient;
import com.live.random.videocall.network.games.GameClient;
import com.live.random.videocall.network.news.NewsClient;
import com.live.random.videocall.utils.SharedPrefs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import local.BackendServer;
import local.GamesServer;
import local.LocalServer;
import local.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's network jobs against the local servers. The application starts lazily, at its first
 * use in a test, so it starts with the settings that point the clients at the servers.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkJobsTest {

    private BackendServer backend;
    private NewsServer news;
    private GamesServer games;
    /**
     * Saved so tearDown can restore the default zone after the news test sets UTC.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void startServers() throws IOException {
        backend = new BackendServer();
        news = new NewsServer();
        System.setProperty("videocall.backend.url", backend.baseUrl());
        System.setProperty("videocall.news.url", news.baseUrl());
        ApiClient.apiInterface = null;
        GameClient.apiInterface = null;
        NewsClient.apiInterface = null;
    }

    @After
    public void tearDown() {
        backend.stop();
        news.stop();
        // games is only created by the games test, after its first fetch has failed.
        if (games != null) games.stop();
        for (String server : new String[] {"backend", "games", "news"}) System.clearProperty("videocall." + server + ".url");
        ApiClient.apiInterface = null;
        GameClient.apiInterface = null;
        NewsClient.apiInterface = null;
        AppDatabase.destroyInstance();
        Glide.tearDown();
        TimeZone.setDefault(zone);
    }

    /** Runs the main looper, where the clients' callbacks arrive, until done (20 s at most). */
    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // The deadline is checked before each idle, so a condition still false after 20
            // seconds fails the test.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idle();
            // The short sleep lets the server and client threads make progress between idles.
            Thread.sleep(5);
        }
        // A last idle runs work posted after the condition turned true, such as view updates.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(RecyclerView list, int position, int id) {
        // The row at position must be laid out; an off-screen row has a null holder and this
        // throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void pull(SwipeRefreshLayout layout) {
        // Calls the refresh listener read from the private mListener field, as a pull-down gesture
        // would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /**
     * Opening home starts the application, which logs in and fetches the featured apps; on the
     * small screen the last of the four rows must still scroll into view.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void appStartLogsInAndTheHomeTabShowsTheFeaturedApps() throws Exception {
        RecyclerView featured = openHome().findViewById(R.id.rv_featured_apps);
        await(() -> featured.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, featured.getVisibility());
        assertLastRowCanBeScrolledIntoView(featured);
        assertEquals("Pebble Notes", text(featured, 0, R.id.app_name));
        assertNotNull(SharedPrefs.getLoginToken());
        // The stored apps keep the server's order, so the fourth has package
        // org.example.quillchat.
        assertEquals("org.example.quillchat", SharedPrefs.getApps().get(3).getAppPackageId());
    }

    @Test
    public void anExpiredTokenLeadsToANewLoginAndTheFetchThenSucceeds() throws Exception {
        // Getting the application starts it, and with it the first login and fetch.
        RuntimeEnvironment.getApplication();
        await(() -> SharedPrefs.getApps() != null);
        String expired = SharedPrefs.getLoginToken();
        backend.expireTokens();
        // Emptying the stored apps lets the wait below tell the new fetch's four apps from the old
        // ones.
        SharedPrefs.setApps(new ArrayList<>());

        // The next start of the app fetches with the stored token, which the backend now refuses.
        Instrumentation.newApplication(AioVideoApp.class, RuntimeEnvironment.getApplication().getBaseContext()).onCreate();
        // Four apps only arrive if the refused fetch led to a new login and a retried fetch, so
        // the token must also differ from the expired one.
        await(() -> SharedPrefs.getApps().size() == 4);
        assertNotNull(SharedPrefs.getLoginToken());
        assertNotEquals(expired, SharedPrefs.getLoginToken());
    }

    @Test
    public void gamesTabShowsTheErrorWhenTheServerFailsAndListsTheGamesOnPull() throws Exception {
        // The games url points at a closed port, so the first fetch fails and a toast asks to
        // retry.
        int port = freePort();
        System.setProperty("videocall.games.url", "http://127.0.0.1:" + port + "/v3/");
        HomeActivity home = openHome();
        tap(home.findViewById(R.id.tab_games));
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        RecyclerView list = home.findViewById(R.id.rv_games);
        await(() -> !refresh.isRefreshing());
        assertEquals("Please Retry !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());

        // The games server takes that same port, so the next pull succeeds without changing the
        // url.
        games = new GamesServer(port);
        pull(refresh);
        await(() -> !refresh.isRefreshing());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Block Tumble", text(list, 0, R.id.app_name));

        // A tap runs the ad step, then opens the game.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(games.baseUrl().replace("v3/", "page/block-tumble"), game.getStringExtra("url"));
        assertEquals("Block Tumble", game.getStringExtra("title"));
    }

    @Test
    public void newsTabListsArticlesOpensThemAndFallsBackToTheCachedOnes() throws Exception {
        // UTC fixes how the publish date formats, so row 2 reads 30 April 2020 00:05 on any
        // machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        HomeActivity home = openHome();
        tap(home.findViewById(R.id.tab_news));
        RecyclerView list = home.findViewById(R.id.rv_news);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("City opens its first floating library on the lake", text(list, 0, R.id.news_title));
        assertEquals("30 April 2020 00:05", text(list, 2, R.id.news_date));
        // The fetched articles are also cached in SharedPrefs, which the last part of the test
        // relies on.
        assertEquals(3, SharedPrefs.getNews().getArticles().size());

        tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is given to a new WebViewActivity to check which page it loads and
        // the title it shows.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(news.baseUrl().replace("v2/", "page/solar-dryers"),
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Tea growers try solar dryers this season", page.getTitle());

        // An answer with no articles keeps the list and the cache.
        LocalServer empty = new LocalServer(0, "v2/") {
            @Override
            protected void handle(HttpExchange exchange, String route, Map<String, String> query) throws IOException {
                // Answers every route with status ok and an empty articles array; port 0 picks a
                // free port.
                JsonObject answer = object("status", "ok");
                answer.add("articles", new JsonArray());
                json(exchange, 200, answer);
            }
        };
        // A new url and a nulled apiInterface make the news client use the empty server.
        System.setProperty("videocall.news.url", empty.baseUrl());
        NewsClient.apiInterface = null;
        SwipeRefreshLayout first = home.findViewById(R.id.refresh_layout);
        pull(first);
        await(() -> !first.isRefreshing());
        assertEquals("No Data Received !", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, SharedPrefs.getNews().getArticles().size());

        // With the server gone, a new news tab shows the cached articles.
        empty.stop();
        // openHome builds a new activity, so the views below belong to a new news fragment, not
        // the first one.
        HomeActivity again = openHome();
        tap(again.findViewById(R.id.tab_news));
        SwipeRefreshLayout refresh = again.findViewById(R.id.refresh_layout);
        await(() -> !refresh.isRefreshing());
        RecyclerView cached = again.findViewById(R.id.rv_news);
        assertEquals(3, cached.getAdapter().getItemCount());
        // Row 2 holds the third cached article, in the order the server first sent them.
        assertEquals("Night buses to run on three new routes", text(cached, 2, R.id.news_title));
    }
}
