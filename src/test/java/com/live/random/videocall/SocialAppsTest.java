/*
 * Checks the social tab of the home screen under Robolectric. Before each test a splash is set up,
 * home is opened and the social tab is tapped; after each test the database instance and Glide are
 * dropped. One test counts the items of the social and shopping rows and follows the shopping
 * header to the full list. The other taps the first three social items and checks that each starts
 * a web page activity.
 */
package com.live.random.videocall;

import static com.live.random.videocall.HomeActivityTest.openHome;
import static com.live.random.videocall.HomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.random.videocall.activities.AppsActivity;
import com.live.random.videocall.activities.HomeActivity;
import com.live.random.videocall.activities.SplashActivity;
import com.live.random.videocall.activities.WebViewActivity;
import com.live.random.videocall.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialAppsTest {

    private HomeActivity home;

    @Before
    public void openSocialTab() {
        // Setting up the splash seeds the app tables that the home rows then read; without it the
        // rows would have nothing to show.
        Robolectric.buildActivity(SplashActivity.class).setup();
        home = openHome();
        tap(home.findViewById(R.id.tab_social));
    }

    @After
    public void tearDown() {
        // Both hold state that outlives an activity, so they are dropped here to keep one test's
        // data and image loads out of the next.
        AppDatabase.destroyInstance();
        Glide.tearDown();
    }

    @Test
    public void showsSixOfEachTypeAndAHeaderOpensAllOfItsType() {
        // Each row shows six items although the tables hold more: the splash seeds 45 social and
        // 11 shopping apps.
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.rv_social_apps)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.rv_shopping_apps)).getAdapter().getItemCount());

        tap(home.findViewById(R.id.header_shopping_apps));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AppsActivity.class.getName(), intent.getComponent().getClassName());
        // The intent the header started is replayed into a real AppsActivity, which lists all 11
        // shopping apps instead of the row's six.
        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class, intent).setup().get();
        assertEquals(11, ((RecyclerView) apps.findViewById(R.id.apps_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aSiteTapOpensItsPageAndSoDoesTheThirdWithNoAdOfTheRow() {
        RecyclerView social = home.findViewById(R.id.rv_social_apps);
        // Position 0 is expected to load the Facebook touch site, with the page title taken from
        // the tapped item.
        tap(social.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(home).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://touch.facebook.com", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Facebook", page.getTitle());

        tap(social.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(WebViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(social.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(WebViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes each intent it answers, so this null shows the three
        // taps started exactly three activities and nothing more.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
