package com.live.random.videocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.live.random.videocall.activities.HomeActivity;
import com.live.random.videocall.activities.SplashActivity;
import com.live.random.videocall.database.AppDatabase;
import com.live.random.videocall.database.AppInitialiser;
import com.live.random.videocall.database.SocialAppsInitialiser;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The splash seeds the apps tables and then opens the home screen once, whatever happens to the
 * splash in between.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        AppDatabase.destroyInstance();
        Glide.tearDown();
    }

    @Test
    public void seedsBothTablesOnceThenOpensHomeAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDatabase db = AppDatabase.getAppDatabase(splash);
        // 36 apps, plus 45 social and 11 shopping apps, which together make the 56 checked below.
        assertEquals(36, AppInitialiser.getAllApps(db).size());
        assertEquals(45, SocialAppsInitialiser.getAppsByType(db, "social").size());
        assertEquals(11, SocialAppsInitialiser.getAppsByType(db, "shopping").size());

        // Home is not started by 4000 ms but is by 4600 ms, so the splash delay lies between the
        // two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second splash of the same first run (a rotation, a return) finds both tables filled
        // and adds nothing.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(36, AppInitialiser.getAllApps(db).size());
        // 45 social plus 11 shopping: the second splash added no rows.
        assertEquals(56, SocialAppsInitialiser.getAllApps(db).size());
    }

    @Test
    public void aPauseWithoutAStopStillOpensHomeOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // A system dialog over the splash pauses and resumes it without stopping it.
        controller.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(HomeActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // The pause and resume must not queue a second start of home.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void theAdClosedAfterTheSplashIsGoneLeavesTheHomeScreenOpen() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The ad shows and the splash moves on behind it; the splash is destroyed before the user
        // closes the ad. The splash's tasks run one at a time, a bounded number, so a splash that
        // never moves on fails below instead of hanging.
        for (int task = 0; task < 10 && shadowOf(controller.get()).peekNextStartedActivity() == null; task++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        // Destroyed before the looper is idled, so whatever runs afterwards finds the splash
        // already gone.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
