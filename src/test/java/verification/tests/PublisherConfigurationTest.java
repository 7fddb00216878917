/*
 * Runs the mandatory and optional publisher-configuration tests on one PublisherConfigParams, put
 * into both the input and the report output Bundles under the same key. Each of the first two
 * tests sets some params, expects a failure that lists the absent ones, then sets them and expects
 * success. The last shows that, with no config at all, both tests throw IVLoggedException and
 * never call the listener.
 */
package verification.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Bundle;

import com.taboola.android.integration_verifier.utility.IVLoggedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import publisherconfig.PublisherConfigParams;
import testing.BaseVerificationTest;

/** The mandatory and the optional publisher configuration checks; the config travels in both Bundles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublisherConfigurationTest {

    private static final String KEY = "publisherConfigurationTest_key_configuration_params";

    /**
     * JUnit builds a new test instance for each method, so each test starts from an empty config.
     */
    private final PublisherConfigParams config = new PublisherConfigParams();

    private Outcome run(BaseVerificationTest test) throws InterruptedException {
        Bundle input = new Bundle();
        input.putSerializable(KEY, config);
        Bundle output = new Bundle();
        // The four-argument Outcome.run does not add the integration type, so it is set here to 1,
        // which the report shows as WIDGET.
        output.putInt("integration_verifier_key_integrationType", 1);
        output.putSerializable(KEY, config);
        return Outcome.run(test, null, input, output).await();
    }

    @Test
    public void mandatoryFailsListingTheMissingParams() throws Exception {
        config.setParam("publisher", "my-publisher");
        config.setParam("mode", "thumbnails-a");
        // An empty value counts as missing: placement is listed together with the two params never
        // set, in the order placement, pageType, pageUrl.
        config.setParam("placement", "");
        run(new PublisherConfigurationMandatoryTest(8, true)).assertFailure("PublisherConfigurationVerificationMandatory",
            "PublisherConfigurationVerificationMandatoryTest | The following configuration fields are mandatory and were not detected: [placement, pageType, pageUrl]");

        config.setParam("placement", "Below Article");
        config.setParam("pageType", "article");
        config.setParam("pageUrl", "https://news.test/a");
        assertEquals("success", run(new PublisherConfigurationMandatoryTest(8, true)).result);
    }

    @Test
    public void optionalFailsWithAWarningListingTheMissingParams() throws Exception {
        config.setParam("targetType", "mix");
        // The optional check logs under the warning key instead of the error key, and only pageId
        // is reported missing once targetType is set.
        run(new PublisherConfigurationOptionalTest(9, true)).assertFailure("consoleOutput_key_log_warning_string", "PublisherConfigurationVerificationOptional",
            "PublisherConfigurationVerificationOptionalTest | The following configuration fields were not detected but you might want to set them: [pageId]");

        config.setParam("pageId", "42");
        assertEquals("success", run(new PublisherConfigurationOptionalTest(9, true)).result);
    }

    @Test
    public void aNullConfigThrowsWithoutAnOutcome() {
        for (BaseVerificationTest test : new BaseVerificationTest[] {new PublisherConfigurationMandatoryTest(8, true), new PublisherConfigurationOptionalTest(9, true)}) {
            Outcome outcome = new Outcome();
            // The input Bundle holds no config and no output parameters were set, so the test
            // throws before reporting.
            assertThrows(IVLoggedException.class, () -> test.execute(null, new Bundle(), outcome));
            assertNull(outcome.result);
        }
    }
}
