/*
 * Plays the SDK: builds each verification test with an id and a flag, gives it an input Bundle and
 * a report-output Bundle, and waits for its first listener call before going on, so the tests run
 * one after another. The integration type in the shared output goes into every report; the
 * publisher-configuration test gets its own copy with the params added. Both version runs share
 * one NetworkManager against the local version server, once with a fixed version and once with the
 * server's data-file version, and the crawling test runs once on a public address and once on a
 * local page. A failure or abort is only printed and never fails Run.
 */
package examples;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.taboola.android.global_components.network.NetworkManager;

import initcheck.FailedInitCallsVerification;
import local.NewsServer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import publisherconfig.PublisherConfigParams;
import report.ReportAction;
import report.ReportEntity;
import sdkversion.SdkVersionServer;
import testing.BaseVerificationTest;
import utility.IntegrationTypes;
import verification.tests.CrawlingUrlVerificationTest;
import verification.tests.InitFirstVerificationTest;
import verification.tests.PermissionsVerificationTest;
import verification.tests.PublisherConfigurationMandatoryTest;
import verification.tests.SdkVersionVerificationTest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example of verification/tests: plays the SDK that embeds them. It builds a few tests with their
 * dependencies, runs each on Bundles it makes (the SDK-version server and the crawled page are
 * local), and prints each outcome and failure report. The tests need Android, so they run under
 * Robolectric.
 * Run: mvn -B -q test-compile exec:exec -Dmain=examples.VerificationExample
 */
public class VerificationExample {

    public static void main(String[] args) {
        // No failures are printed here; the exit code is the only sign that Run threw.
        boolean ok = JUnitCore.runClasses(Run.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    /**
     * The plain Application class is used, so the manifest's own application is not created for
     * these tests.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(application = Application.class)
    public static class Run {

        @Test
        public void run() throws Exception {
            Application context = RuntimeEnvironment.getApplication();
            // Only INTERNET is granted, so the permissions check asking for INTERNET and
            // ACCESS_NETWORK_STATE has one missing permission to report.
            shadowOf(context).grantPermissions(Manifest.permission.INTERNET);
            SdkVersionServer server = new SdkVersionServer();
            // The property points the version checks at the local server and is set before any of
            // them is built.
            System.setProperty("sdkversion.base.url", server.baseUrl());
            NetworkManager networkManager = new NetworkManager();

            Bundle output = new Bundle();
            output.putInt("integration_verifier_key_integrationType", IntegrationTypes.WIDGET);

            Bundle permissions = new Bundle();
            permissions.putStringArrayList("permissionsVerification_key_permissions_list",
                new ArrayList<>(Arrays.asList(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)));
            run("Permissions", new PermissionsVerificationTest(1, true), context, permissions, output);

            FailedInitCallsVerification initCalls = new FailedInitCallsVerification();
            // The early call is recorded under the widget type, the same type the InitFirst input
            // names.
            initCalls.addCallBeforeInit(IntegrationTypes.WIDGET, "fetchContent()");
            Bundle widget = new Bundle();
            widget.putInt("integration_verifier_key_integrationType", IntegrationTypes.WIDGET);
            run("InitFirst", new InitFirstVerificationTest(2, true, initCalls), context, widget, output);

            PublisherConfigParams config = new PublisherConfigParams();
            config.setParam("publisher", "my-publisher");
            config.setParam("mode", "thumbnails-a");
            Bundle configBundle = new Bundle();
            configBundle.putSerializable("publisherConfigurationTest_key_configuration_params", config);
            // The copy leaves the shared output untouched, so only this run's report carries the
            // configuration params.
            Bundle configOutput = new Bundle(output);
            configOutput.putSerializable("publisherConfigurationTest_key_configuration_params", config);
            run("PublisherConfigurationMandatory", new PublisherConfigurationMandatoryTest(3, true), context, configBundle, configOutput);

            Bundle version = new Bundle();
            version.putString("Sdk_version_verification_key", "4.0.0");
            run("SdkVersion 4.0.0", new SdkVersionVerificationTest(4, true, networkManager), context, version, output);
            // The same Bundle is changed in place, which comes only after the previous run has
            // printed its outcome or timed out.
            version.putString("Sdk_version_verification_key", SdkVersionServer.dataFileVersion());
            run("SdkVersion " + SdkVersionServer.dataFileVersion(), new SdkVersionVerificationTest(5, true, networkManager), context, version, output);

            Bundle page = new Bundle();
            page.putString("crawlingUrlTest_key_crawling_url", "https://www.example.com/article");
            run("CrawlingUrl example.com", new CrawlingUrlVerificationTest(6, true, networkManager), context, page, output);
            NewsServer pages = new NewsServer();
            // The local server's base URL is rewritten by replacing its "v2/" part with
            // "page/article", giving the crawler a page on that server.
            page.putString("crawlingUrlTest_key_crawling_url", pages.baseUrl().replace("v2/", "page/article"));
            run("CrawlingUrl local page", new CrawlingUrlVerificationTest(7, true, networkManager), context, page, output);

            pages.stop();
            server.stop();
        }

        /** Runs one test and prints its outcome once the listener has been called. */
        private static void run(String name, BaseVerificationTest test, Application context, Bundle input, Bundle output) throws InterruptedException {
            // One count: whichever of the three listener calls comes first releases the wait.
            CountDownLatch done = new CountDownLatch(1);
            // The output parameters are set before execute, so any report made during the run
            // already has them.
            test.setReportOutputParameters(output);
            test.execute(context, input, new BaseVerificationTest.DynamicTestListener() {
                @Override
                public void onSuccess() {
                    System.out.println(name + ": success");
                    done.countDown();
                }

                @Override
                public void onFailure(ReportEntity reportEntity) {
                    System.out.println(name + ": failure");
                    for (ReportAction action : reportEntity.getActions()) {
                        System.out.println("  action " + action.getType() + " " + action.getParameters());
                    }
                    done.countDown();
                }

                @Override
                public void onAborted() {
                    System.out.println(name + ": aborted");
                    done.countDown();
                }
            });
            // A timeout only prints a line; run returns and the next check starts.
            if (!done.await(15, TimeUnit.SECONDS)) {
                System.out.println(name + ": no outcome");
            }
        }
    }
}
