/*
 * main starts three local servers, hands their base URLs to the app through system properties,
 * runs the nested Session test through JUnit and exits with 0 only when it passed, so the servers
 * live for the whole Robolectric session. Session starts each activity from the intent that leads
 * to it, then alternates turning the main looper with real sleeps so that work finishing on other
 * threads can post its results. Two recursive walks read the view tree: texts gathers the visible
 * strings under a view, and print uses it with hasSectionInside to choose which views get a line
 * of their own.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import local.BackendServer;
import local.GamesServer;
import local.NewsServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way its host does, under Robolectric: the manifest's application and launcher
 * activity, with the local replacements of the backend, games and news servers running and the
 * settings pointing at them. It lets the splash delay pass, follows the splash to the home screen,
 * waits for the login and the featured-apps fetch, prints the visible texts of each section of the
 * home screen and saves a screenshot of it to target/home-screen.png.
 * Run: mvn -B -q test-compile exec:exec -Dmain=examples.StartApp
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        // As on a device: Retrofit then calls back on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        BackendServer backend = new BackendServer();
        GamesServer games = new GamesServer();
        NewsServer news = new NewsServer();
        // The properties are set before runClasses, so they are already there when the app starts
        // inside the session; system properties are shared by the whole JVM.
        System.setProperty("videocall.backend.url", backend.baseUrl());
        System.setProperty("videocall.games.url", games.baseUrl());
        System.setProperty("videocall.news.url", news.baseUrl());
        // runClasses blocks until Session has finished, so the servers are only stopped after it.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTrace());
        }
        backend.stop();
        games.stop();
        news.stop();
        // The exit code carries the outcome: 0 when Session passed, 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes draw produce real pixels, which the screenshot needs.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The launch intent is resolved from the manifest's launcher activity, as a home
            // screen would get it.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = start(launch);
            System.out.println("Started " + app.getClass().getSimpleName() + ", launcher " + splash.getClass().getSimpleName());

            // Five seconds of looper time pass the splash delay, which SplashActivityTest shows
            // ends between 4.0 and 4.6 seconds, so the splash has started home by now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Activity home = start(shadowOf(splash).getNextStartedActivity());
            System.out.println("Moved on to " + home.getClass().getSimpleName());

            RecyclerView featured = home.findViewById(id(home, "rv_featured_apps"));
            // The deadline is wall-clock time because the featured apps come over the network; the
            // loop ends once the row is visible with children, or after 20 seconds in any case.
            long deadline = System.currentTimeMillis() + 20_000;
            while (System.currentTimeMillis() < deadline && (featured.getVisibility() != View.VISIBLE || featured.getChildCount() == 0)) {
                idle(50);
            }
            // Forty rounds of idle plus 25 ms add roughly one more second of turning the looper.
            for (int i = 0; i < 40; i++) {
                idle(25); // lets the icons arrive
            }

            View content = home.findViewById(android.R.id.content);
            System.out.println("\nHome screen:");
            print(content);
            // A dialog has its own window, outside the activity's content view, so its texts are
            // printed apart.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("\nDialog on top: " + String.join(" | ", texts(dialog.getWindow().getDecorView())));
            }

            // The decor view is drawn instead of the content so the screenshot covers the whole
            // activity window.
            View screen = home.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // A relative path, resolved against the working directory; FileOutputStream throws if
            // no target directory exists there.
            File png = new File("target/home-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("\nScreenshot: " + png.getAbsolutePath());
        }

        private static Activity start(Intent intent) throws ClassNotFoundException {
            // The intent names its component only as text, so the class is loaded by name;
            // asSubclass throws ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        }

        private static int id(Activity activity, String name) {
            // Looking the id up by name avoids a compile-time link to the app's R class;
            // getIdentifier answers 0 for an unknown name.
            return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        }

        private static void idle(long millis) throws InterruptedException {
            // idle runs every task already due on the main looper; the real sleep then gives other
            // threads time to post results for the next round.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(millis);
        }

        /** Prints each visible section (a view with an id) with the visible texts inside it. */
        private static void print(View view) {
            // A hidden view hides its whole subtree, so nothing below it is printed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // A section is a view group with an id that is a list or holds some visible text; a
            // labelled container with two TextViews qualifies, an id'd group with no visible text
            // does not.
            boolean section = view.getId() != View.NO_ID && view instanceof ViewGroup
                    && (view instanceof RecyclerView || !texts(view).isEmpty());
            // A section is printed whole only when it holds no smaller section, so nested sections
            // each get their own line; a RecyclerView is always printed whole, whatever it holds.
            if (section && (view instanceof RecyclerView || !hasSectionInside((ViewGroup) view))) {
                String name = view.getResources().getResourceEntryName(view.getId());
                System.out.println("  [" + name + "] " + String.join(" | ", texts(view)));
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
        }

        private static boolean hasSectionInside(ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Any visible view group with an id counts as an inner section at any depth, even
                // one holding no text, so its parent is descended into even if that child then
                // prints nothing.
                if (child.getVisibility() == View.VISIBLE && child instanceof ViewGroup
                        && (child.getId() != View.NO_ID || hasSectionInside((ViewGroup) child))) {
                    return true;
                }
            }
            return false;
        }

        private static List<String> texts(View view) {
            List<String> texts = new ArrayList<>();
            if (view.getVisibility() != View.VISIBLE) {
                return texts;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    texts.addAll(texts(group.getChildAt(i)));
                }
            }
            return texts;
        }
    }
}
