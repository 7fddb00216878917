/*
 * Checks a page URL from the input bundle in three stages and reports the result through the
 * listener. An empty URL, or one matched by UrlBlacklist, fails at once. Otherwise a GET through
 * the network manager's generic handler decides between success and failure. Each failure path
 * stores a reason in errorMessage before calling onFailure, and createReport later wraps that
 * reason into a console action and a report-data action.
 */
package verification.tests;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.taboola.android.global_components.network.NetworkManager;

import network.RequestHandler;
import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;
import urlcheck.UrlBlacklist;
import utility.IntegrationTypes;
import utility.Logger;

/**
 * This class is responsible for verifying that crawling url given by the publisher is valid. The verification takes place in the following order:
 * 1. Check if the url is not empty/null (if it is, return failure).
 * 2. Check if the url isn't blacklisted (if it is, return failure).
 * 3. Open a network request for the url and check if returns a valid response (if it isn't, return failure).
 */
public class CrawlingUrlVerificationTest extends BaseVerificationTest {

    /**
     * Reason for the latest failure, written by isCrawlingUrlValid or its error callback and read
     * by createReport; it stays null until a failure path sets it.
     */
    private String errorMessage;
    private NetworkManager networkManager;

    public CrawlingUrlVerificationTest(int id, boolean shouldRun, NetworkManager networkManager) {
        super(id, shouldRun);
        this.networkManager = networkManager;
    }

    /**
     * Runs the cheap checks first, so the network request is made only for a non-empty URL that is
     * not blacklisted; success is reported only from inside the response callback.
     */
    private void isCrawlingUrlValid(final DynamicTestListener dynamicTestListener, final String crawlingUrl) {
        Logger.log("CrawlingUrlVerificationTest | execute | isCrawlingUrlValid | crawlingUrl = " + crawlingUrl);
        // Crawling url (source-page) is null / empty
        if (TextUtils.isEmpty(crawlingUrl)) {
            Logger.log("CrawlingUrlVerificationTest | execute | isCrawlingUrlValid | Crawling url is empty or null.");
            errorMessage = "No source page url added, did you forget to add it?";
            dynamicTestListener.onFailure(buildFailureReport());
            return;
        }

        // Check if crawling-url is blacklisted
        UrlBlacklist urlBlacklistTest = new UrlBlacklist();
        // A new UrlBlacklist is made on each call, and its getErrorMessage is read right after the
        // match, so the stored reason comes from the instance that rejected the URL.
        if (urlBlacklistTest.isBlacklisted(crawlingUrl)) {
            Logger.log("CrawlingUrlVerificationTest | execute | isCrawlingUrlValid | Crawling url is blacklisted.");
            errorMessage = urlBlacklistTest.getErrorMessage();
            dynamicTestListener.onFailure(buildFailureReport());
            return;
        }

        // Check if crawling-url is reachable
        networkManager.getGenericHandler().get(crawlingUrl, new RequestHandler.Callback() {
            @Override
            public void onResponse(String response) {
                Logger.log("CrawlingUrlVerificationTest | execute | isCrawlingUrlValid | Crawling url is reachable.");
                dynamicTestListener.onSuccess();
            }

            @Override
            public void onError(String error) {
                Logger.log("CrawlingUrlVerificationTest | execute | isCrawlingUrlValid | Crawling url is unreachable. error = " + error);
                // The handler's error text goes into the stored reason, which createReport then
                // wraps again in its own "Test failed" format.
                errorMessage = String.format("CrawlingUrlVerificationTest | execute | isUrlReachableOk | Taboola failed opening the page url you entered, reason: %s ", error);
                dynamicTestListener.onFailure(buildFailureReport());
            }
        });
    }

    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        // Aborts rather than fails when there is no context or the app does not hold the INTERNET
        // permission, because the reachability step could not run in either case.
        if (context == null || context.checkPermission(Manifest.permission.INTERNET, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("CrawlingUrlVerificationTest | execute | context is null");
            dynamicTestListener.onAborted();
            return;
        }

        // Bundle.getString returns null when the key is absent, and the empty check in
        // isCrawlingUrlValid turns that into a failure.
        isCrawlingUrlValid(dynamicTestListener, inputParameters.getString("crawlingUrlTest_key_crawling_url"));
    }

    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        ReportEntity reportEntity = new ReportEntity();

        // Example: with an empty URL this gives "CrawlingUrlVerificationTest | Test failed: No
        // source page url added, did you forget to add it?." and if errorMessage is still null, %s
        // prints "null".
        String formattedString = String.format("CrawlingUrlVerificationTest | Test failed: %s.", errorMessage);

        Bundle consoleOutputParams = new Bundle();
        consoleOutputParams.putString("consoleOutput_key_log_error_string", formattedString);
        reportEntity.addAction(
            new ReportAction(
                2,
                consoleOutputParams
            )
        );

        // Bundle.getInt yields 0 when the integration type key is missing, and that value is what
        // IntegrationTypes.toName receives.
        String reportDataKey = IntegrationTypes.toName(reportOutputParameters.getInt("integration_verifier_key_integrationType"));
        String reportDataValue = "CrawlingUrlVerification";
        reportEntity.addAction(
            new ReportAction(
                3,
                createReportData(reportDataKey, reportDataValue, formattedString)
            )
        );

        return reportEntity;
    }
}
