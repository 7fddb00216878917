package com.live.random.videocall;

import static com.live.random.videocall.NetworkJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.onesignal.OneSignal;
import com.onesignal.core.internal.config.ConfigModelStore;
import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.activities.NotificationOpenedActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A notification click goes through the real push SDK to AioVideoApp's click listener, which alone
 * opens what the click leads to: the manifest turns the SDK's own opening off.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickTest {

    private static final String LAUNCH = "https://example.org/launch";
    private static final String DATA = "https://example.org/data";

    /** Counts the clicks a listener added after the app's own has seen: the SDK calls them in that order. */
    private static final AtomicInteger seen = new AtomicInteger();

    /** Opens a notification of the given id, launch URL and data; answers what was started. */
    private static List<String> click(String id, String launchUrl, JSONObject data) throws Exception {
        // Taken before the click, so the wait below is satisfied only by this click's own listener
        // call.
        int before = seen.get();
        // putOpt leaves a key out when its value is null, so a null launch URL or null data adds
        // no key at all.
        JSONObject custom = new JSONObject().put("i", id).putOpt("u", launchUrl).putOpt("a", data);
        JSONObject payload = new JSONObject().put("custom", custom.toString()).put("alert", "Hello").put("title", "News");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationOpenedActivity.class)
                .putExtra("onesignalData", payload.toString()).putExtra("androidNotificationId", id.hashCode());
        Activity opened = Robolectric.buildActivity(NotificationOpenedActivity.class, intent).create().get();
        // The SDK finishes its activity once it has handled the click; its listeners run on the main looper.
        await(() -> opened.isFinishing() && seen.get() > before);
        List<String> started = new ArrayList<>();
        Intent next;
        // Every start is drained, so one click's activities can never be counted for the next
        // click.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // These starts come from the click listener rather than from an activity, so each must
            // carry FLAG_ACTIVITY_NEW_TASK.
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // A URL start is recorded by its data; any other start by its short class name,
            // relative to the package (".activities.HomeActivity").
            started.add(next.getData() != null ? next.getDataString() : next.getComponent().getShortClassName());
        }
        return started;
    }

    private static JSONObject data(String key, String value) throws JSONException {
        return new JSONObject().put(key, value);
    }

    @Test
    public void clickOpensLaunchUrlElseDataUrlElseHomeAndNothingForDataWithoutUrl() throws Exception {
        // The SDK's own call (the opened confirmation) goes to a closed local port instead of its servers.
        OneSignal.INSTANCE.getServices().getService(ConfigModelStore.class).getModel()
                .setApiUrl("http://127.0.0.1:" + HomeActivityTest.freePort() + "/");
        // Added after the app's listener, so it is called after it; its count shows the app's
        // listener has finished.
        INotificationClickListener last = event -> seen.incrementAndGet();
        OneSignal.getNotifications().addClickListener(last);
        try {
            // The launch URL wins over the data's url.
            assertEquals(Collections.singletonList(LAUNCH), click("n1", LAUNCH, data("url", DATA)));
            // Without a launch URL, the data's url is opened.
            assertEquals(Collections.singletonList(DATA), click("n2", null, data("url", DATA)));
            // With neither a launch URL nor data, the home screen opens.
            assertEquals(Collections.singletonList(".activities.HomeActivity"), click("n3", null, null));
            // Data without a url key starts nothing.
            assertEquals(Collections.emptyList(), click("n4", null, data("topic", "sports")));
        } finally {
            // The SDK is shared across tests, so the listener is removed even when an assertion
            // fails.
            OneSignal.getNotifications().removeClickListener(last);
        }
    }
}
