/*
 * Runs four verification tests under Robolectric on hand-built input Bundles and checks, through
 * Outcome, which listener callback each run ends in and what its failure report holds. Each case
 * passes a null context and an input Bundle to Outcome.run, waits for the single callback, then
 * compares the result word or the logged message. The init-order cases reuse one
 * FailedInitCallsVerification across two runs, so calls recorded before the first run are still
 * there for the second.
 */
package verification.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Bundle;

import com.taboola.android.integration_verifier.utility.IVLoggedException;

import initcheck.FailedInitCallsVerification;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The checks of what the publisher handed in: extra properties, layout params, placements, init order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputChecksTest {

    @Test
    public void extraPropertiesAcceptKnownKeysWithAllowedValuesOnly() throws Exception {
        Bundle properties = new Bundle();
        // The integration type entry sits in the input Bundle next to darkMode, and the run still
        // succeeds, so it counts as a known key here.
        properties.putInt("integration_verifier_key_integrationType", 1);
        properties.putString("darkMode", "true");
        assertEquals("success", Outcome.run(new ExtraPropertiesVerificationTest(4, true), null, properties).await().result);

        // Putting the same key again replaces the value, so the second run differs from the first
        // only in darkMode.
        properties.putString("darkMode", "dark");
        Outcome.run(new ExtraPropertiesVerificationTest(4, true), null, properties).await()
            .assertFailure("ExtraPropertiesVerification", "The key (darkMode) cannot be assigned with the value (dark).");
    }

    @Test
    public void extraPropertiesRejectNullAndUnknownKeysEmptyValuesAndNoBundle() throws Exception {
        // Bundle accepts a null key, so this reaches the check for a null or empty key.
        assertEquals("Got an empty or null key, should never happen.", extraPropertiesFailure(null, "red"));
        assertEquals("The key (colour) is unknown.", extraPropertiesFailure("colour", "red"));
        assertEquals("The key (darkMode) has an empty value assigned.", extraPropertiesFailure("darkMode", ""));
        // A null input Bundle ends in a failure report, not an exception.
        Outcome.run(new ExtraPropertiesVerificationTest(4, true), null, null).await()
            .assertFailure("ExtraPropertiesVerification", "ExtraProperties Bundle should never null.");
    }

    /**
     * Builds a Bundle with a single entry and returns the error text logged for it; on a success
     * the report is null and the lookup throws, failing the calling test.
     */
    private static String extraPropertiesFailure(String key, String value) throws InterruptedException {
        Bundle properties = new Bundle();
        properties.putString(key, value);
        Outcome outcome = Outcome.run(new ExtraPropertiesVerificationTest(4, true), null, properties).await();
        // Action 0 is the console action, as Outcome.assertFailure also expects.
        return outcome.report.getActions().get(0).getParameters().getString("consoleOutput_key_log_error_string");
    }

    @Test
    public void widgetLayoutParamsFailOnANegativeHeight() throws Exception {
        Bundle layoutParams = new Bundle();
        // A height of 0 passes.
        layoutParams.putInt("WidgetLayoutParamsVerif.heightParam", 0);
        assertEquals("success", Outcome.run(new WidgetLayoutParamsVerificationTest(5, true), null, layoutParams).await().result);

        // -2 is the value of Android's ViewGroup.LayoutParams.WRAP_CONTENT, which is why the
        // message names WRAP_CONTENT.
        layoutParams.putInt("WidgetLayoutParamsVerif.heightParam", -2);
        Outcome.run(new WidgetLayoutParamsVerificationTest(5, true), null, layoutParams).await().assertFailure("WidgetLayoutParamsVerification",
            "WidgetLayoutParamsVerificationTest | Height param was set to WRAP_CONTENT, please use fixed size (1-2 screen size) in case you have feed or big widget");
        // As with extra properties, a null Bundle fails with a report of its own.
        Outcome.run(new WidgetLayoutParamsVerificationTest(5, true), null, null).await()
            .assertFailure("WidgetLayoutParamsVerification", "WidgetLayoutParamsVerification Bundle should never null.");
    }

    @Test
    public void placementNumberMustBeFromOneToTwelve() throws Exception {
        Bundle input = new Bundle();
        input.putInt("sensiblePlacementNumber_numberOfSetPlacements", 12);
        // 12 is the upper bound and passes, while 13 fails; only the result word is checked for
        // 13.
        assertEquals("success", Outcome.run(new SensiblePlacementNumberVerificationTest(6, true), null, input).await().result);
        input.putInt("sensiblePlacementNumber_numberOfSetPlacements", 13);
        assertEquals("failure", Outcome.run(new SensiblePlacementNumberVerificationTest(6, true), null, input).await().result);
        // An empty Bundle, with no count set, fails with the same range message as an out-of-range
        // count.
        Outcome.run(new SensiblePlacementNumberVerificationTest(6, true), null, new Bundle()).await().assertFailure("SensiblePlacementNumberVerification",
            "SensiblePlacementNumberVerificationTest | Please use at least 1 placement requests and no more than 12.");
    }

    @Test
    public void initFirstListsTheCallsMadeBeforeInitForTheIntegrationType() throws Exception {
        FailedInitCallsVerification calls = new FailedInitCallsVerification();
        // A call recorded under type 2 does not affect a run for type 1, which still succeeds.
        calls.addCallBeforeInit(2, "fetchContent()");
        Bundle widget = new Bundle();
        widget.putInt("integration_verifier_key_integrationType", 1);
        assertEquals("success", Outcome.run(new InitFirstVerificationTest(7, true, calls), null, widget).await().result);

        // The two calls are listed in the order they were added.
        calls.addCallBeforeInit(1, "setPublisher()");
        calls.addCallBeforeInit(1, "fetchContent()");
        Outcome.run(new InitFirstVerificationTest(7, true, calls), null, widget).await().assertFailure("InitFirstVerification",
            "InitFirstVerificationTest | The following methods were executed before init(): [setPublisher(), fetchContent()]");
    }

    @Test
    public void initFirstThrowsForTheUnknownIntegrationType() {
        // The Outcome is built directly, with no output parameters set, and the input Bundle
        // carries no integration type.
        Outcome outcome = new Outcome();
        assertThrows(IVLoggedException.class,
            () -> new InitFirstVerificationTest(7, true, new FailedInitCallsVerification()).execute(null, new Bundle(), outcome));
        // The throw happens before any callback, so result stays null.
        assertNull(outcome.result);
    }
}
