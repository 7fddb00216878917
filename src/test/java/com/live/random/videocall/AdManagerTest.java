/*
 * Checks AdManager's two interstitial paths under Robolectric: an AdMob ad held in mInterstitialAd
 * and a MAX ad held in maxInterstitialAd. Both fields and adCounter are static, so setUp clears
 * the ads and each test sets the counter itself. Idling the main looper lets pending load and
 * close callbacks run.
 */
package com.live.random.videocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.mInterstitialAd = null;
        AdManager.maxInterstitialAd = null;
    }

    @Test
    public void adMobInterstitialShowsOnlyAtFiveWithALoadedAd() {
        AdManager.adCounter = 5;
        AdManager.showInterAd(activity);
        // With no AdMob ad loaded, a count of 5 is left as it is.
        assertEquals(5, AdManager.adCounter);

        AdManager.loadInterAd(activity);
        shadowOf(getMainLooper()).idle();
        AdManager.adCounter = 4;
        // A count of 4 is below the threshold, so the loaded ad stays in its field unshown.
        AdManager.showInterAd(activity);
        assertNotNull(AdManager.mInterstitialAd);

        AdManager.adCounter = 5;
        AdManager.showInterAd(activity);
        assertNull(AdManager.mInterstitialAd);
        // Showing at 5 clears the field and sets the count back to 1.
        assertEquals(1, AdManager.adCounter);
        // Closing the shown ad loads the next one.
        shadowOf(getMainLooper()).idle();
        assertNotNull(AdManager.mInterstitialAd);
    }

    @Test
    public void maxInterstitialShowsOnlyAtFiveWithAReadyAd() {
        AdManager.maxInterstital(activity);
        AdManager.adCounter = 5;
        AdManager.showMaxInterstitial(activity);
        // Nothing loaded yet: the count of 5 is used up all the same.
        assertEquals(1, AdManager.adCounter);

        shadowOf(getMainLooper()).idle();
        AdManager.adCounter = 4;
        AdManager.showMaxInterstitial(activity);
        // The count of 4 leaves the loaded MAX ad ready and unshown.
        assertTrue(AdManager.maxInterstitialAd.isReady());

        AdManager.adCounter = 5;
        AdManager.showMaxInterstitial(activity);
        // At 5 the ready ad is shown, which leaves it not ready, and the count returns to 1.
        assertFalse(AdManager.maxInterstitialAd.isReady());
        assertEquals(1, AdManager.adCounter);
    }
}
