/*
 * Exercises HomeActivity under Robolectric: the installed and recommended app lists, tab
 * switching, scrolling rows into view on a small screen, and the consent and rate dialogs. The
 * static helpers openHome, freePort, tap and assertLastRowCanBeScrolledIntoView are shared with
 * NetworkJobsTest. tearDown resets the database singleton, Glide and the static game and news
 * clients, and clears the url properties a test may set, so each test starts from the same state.
 */
package com.live.random.videocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.random.videocall.activities.HomeActivity;
import com.live.random.videocall.activities.SplashActivity;
import com.live.random.videocall.database.AppDatabase;
import com.live.random.videocall.database.AppInitialiser;
import com.live.random.videocall.fragments.ConsentDialog;
import com.live.random.videocall.fragments.GamesFragment;
import com.live.random.videocall.fragments.HomeFragment;
import com.live.random.videocall.fragments.NewsFragment;
import com.live.random.videocall.fragments.RateDialog;
import com.live.random.videocall.fragments.SocialAppsFragment;
import com.live.random.videocall.models.App;
import com.live.random.videocall.network.games.GameClient;
import com.live.random.videocall.network.news.NewsClient;
import com.live.random.videocall.utils.SharedPrefs;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The package installed in the shadow package manager, which the home tab must then list as
     * installed.
     */
    private static final String SKYPE = "com.skype.raider";

    @After
    public void tearDown() {
        // Destroying the database instance keeps stored apps and their open counts from carrying
        // into the next test.
        AppDatabase.destroyInstance();
        Glide.tearDown();
        GameClient.apiInterface = null;
        NewsClient.apiInterface = null;
        // The cleared properties only matter together with the nulled apiInterface fields above,
        // which make the clients read their urls again.
        System.clearProperty("videocall.games.url");
        System.clearProperty("videocall.news.url");
    }

    static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs what the activity posted to the main looper during setup, so dialogs and
        // lists are in place before a test reads them.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    static int freePort() throws IOException {
        // Binding port 0 picks a free port; closing the socket unbinds it, so requests sent there
        // are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Clicks, then lets the main looper run, which also re-enables ButterKnife's debounced clicks. */
    static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static App stored(String packageName) {
        // Returns the first stored app with that package name, or null when none matches.
        for (App app : AppInitialiser.getAllApps(AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()))) {
            if (app.getPackageName().equals(packageName)) return app;
        }
        return null;
    }

    @Test
    public void homeTabSplitsInstalledFromRecommendedAndOpensApps() {
        // SplashActivity is set up first to run its startup work, after which the home tab expects
        // 35 recommended apps.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = SKYPE;
        packages.installPackage(info);
        ComponentName main = new ComponentName(SKYPE, SKYPE + ".Main");
        // A main launcher activity makes the package launchable, so a tap on its row starts that
        // component.
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);

        HomeActivity home = openHome();
        RecyclerView installed = home.findViewById(R.id.rv_installed_apps);
        RecyclerView recommended = home.findViewById(R.id.rv_recommended_apps);
        // Only the installed package is in the installed list; the other known apps show as
        // recommended.
        assertEquals(1, installed.getAdapter().getItemCount());
        assertEquals(35, recommended.getAdapter().getItemCount());

        tap(installed.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(main, shadowOf(home).getNextStartedActivity().getComponent());
        // Opening an installed app adds one to its stored open count.
        assertEquals(1, stored(SKYPE).getOpenTimes());

        tap(recommended.findViewHolderForAdapterPosition(0).itemView);
        // A recommended app is not installed, so a tap opens its store page through a market url.
        assertEquals("market://details?id=com.acmesoftlabs.fitnesschallenge",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** The list's last row is laid out and its scrolling parent can bring it on screen. */
    static void assertLastRowCanBeScrolledIntoView(RecyclerView list) {
        // The last position is the item count less one, so 35 rows gives position 34; a null
        // holder means that row was never laid out.
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        assertNotNull("last row not laid out", last);
        // With immediate set to true, asking for the row's whole rectangle makes each scrolling
        // parent scroll it into view at once.
        last.itemView.requestRectangleOnScreen(new Rect(0, 0, last.itemView.getWidth(), last.itemView.getHeight()), true);
        shadowOf(getMainLooper()).idle();
        // getGlobalVisibleRect returns true only when some part of the row is on screen.
        assertTrue(last.itemView.getGlobalVisibleRect(new Rect()));
    }

    /**
     * Runs on a small 320 by 470 dp screen, so the check covers rows that need scrolling to be
     * seen.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void everyRowOfTheHomeAndSocialListsCanBeScrolledIntoView() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomeActivity home = openHome();
        assertLastRowCanBeScrolledIntoView(home.findViewById(R.id.rv_recommended_apps));
        // The social and shopping lists belong to the social tab, so it is opened before they are
        // checked.
        tap(home.findViewById(R.id.tab_social));
        assertLastRowCanBeScrolledIntoView(home.findViewById(R.id.rv_social_apps));
        assertLastRowCanBeScrolledIntoView(home.findViewById(R.id.rv_shopping_apps));
    }

    @Test
    public void tabsSwitchBetweenTheFourScreens() throws IOException {
        // Games and news ask a closed local port: their requests fail at once.
        int port = freePort();
        // Both clients read their base url from these properties, and nulling apiInterface makes
        // them build again with it.
        System.setProperty("videocall.games.url", "http://127.0.0.1:" + port + "/");
        System.setProperty("videocall.news.url", "http://127.0.0.1:" + port + "/");
        GameClient.apiInterface = null;
        NewsClient.apiInterface = null;

        HomeActivity home = openHome();
        assertTrue(shown(home, HomeFragment.class));
        tap(home.findViewById(R.id.tab_social));
        assertTrue(shown(home, SocialAppsFragment.class));
        assertFalse(shown(home, HomeFragment.class));
        tap(home.findViewById(R.id.tab_games));
        assertTrue(shown(home, GamesFragment.class));
        tap(home.findViewById(R.id.tab_news));
        assertTrue(shown(home, NewsFragment.class));
        tap(home.findViewById(R.id.tab_home));
        assertTrue(shown(home, HomeFragment.class));
        assertFalse(shown(home, NewsFragment.class));
    }

    private static boolean shown(HomeActivity home, Class<? extends Fragment> type) {
        // Each tab's fragment is found by its class name as the tag; one hidden by a tab switch is
        // still found but is not visible.
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(type.getName());
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void consentSubmitWithAdsOffStoresNonPersonalised() {
        HomeActivity home = openHome();
        // The consent dialog is a framework fragment, so it is found through getFragmentManager,
        // not the support manager.
        ConsentDialog consent = (ConsentDialog) home.getFragmentManager().findFragmentByTag("consent");
        ((Switch) consent.getView().findViewById(R.id.switch_admob)).setChecked(false);
        tap(consent.getView().findViewById(R.id.submit));

        // Switching AdMob off before submit stores non-personalised ads, marks consent as shown
        // and dismisses the dialog.
        assertFalse(SharedPrefs.getPersonalised());
        assertTrue(SharedPrefs.isConsentDisplayed());
        assertNull(home.getFragmentManager().findFragmentByTag("consent"));
        // The next start asks for a rating instead.
        assertTrue(openHome().getFragmentManager().findFragmentByTag("rate") instanceof RateDialog);
    }

    @Test
    public void rateDialogComesBackAfterLaterAndStopsAfterRate() {
        // With consent already marked as shown, the consent dialog is skipped and the rate dialog
        // appears.
        SharedPrefs.setConsentDisplayed();
        HomeActivity home = openHome();
        RateDialog rate = (RateDialog) home.getFragmentManager().findFragmentByTag("rate");
        tap(rate.getView().findViewById(R.id.rate_later));
        // Later leaves rated false and dismisses the dialog, so the next start shows it again.
        assertFalse(SharedPrefs.isRated());
        assertNull(home.getFragmentManager().findFragmentByTag("rate"));

        home = openHome();
        rate = (RateDialog) home.getFragmentManager().findFragmentByTag("rate");
        tap(rate.getView().findViewById(R.id.rate));
        assertTrue(SharedPrefs.isRated());
        // Rate opens the store page of this app's own package.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertNull(home.getFragmentManager().findFragmentByTag("rate"));

        // Once rated, a new start shows no rate dialog.
        assertNull(openHome().getFragmentManager().findFragmentByTag("rate"));
    }
}
