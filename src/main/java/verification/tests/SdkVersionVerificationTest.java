/*
 * Compares the SDK version string from the input bundle with the "name" field of a JSON reply
 * fetched through the network manager. Only a clean comparison that finds a mismatch is reported
 * as a failure. A missing context or INTERNET permission, an error callback, an empty reply and
 * unparsable JSON all abort instead. Both version strings are kept in fields so that createReport
 * can put them into its message after the asynchronous reply has been handled.
 */
package verification.tests;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.taboola.android.global_components.network.NetworkManager;

import org.json.JSONException;
import org.json.JSONObject;

import network.RequestHandler;
import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;
import utility.IntegrationTypes;
import utility.Logger;

/**
 * This class is responsible for verifying that Taboola SDK version used by the publisher is the latest published.
 * The verification takes place in the following order:
 * 1. Open a url request to bintray and get the latest available version.
 * 2. Compare it with the version received from the publisher.
 * 3. If the versions don't match, return failure.
 */
public class SdkVersionVerificationTest extends BaseVerificationTest {

    /**
     * Supplied by the constructor and used only to get the handler for the latest-version request.
     */
    private NetworkManager networkManager;
    /**
     * Stored by execute exactly as read from the bundle, so it may be null, and createReport then
     * prints "null".
     */
    private String localSdkVersion;
    /**
     * Set from the reply only when parsing succeeds; it stays null if the run aborted.
     */
    private String onlineSdkVersion;

    public SdkVersionVerificationTest(int id, boolean shouldRun, NetworkManager networkManager) {
        super(id, shouldRun);
        this.networkManager = networkManager;
    }

    /**
     * The localSdkVersion parameter shadows the field, so replacing null with "" here changes only
     * the local copy used in the comparison.
     */
    private void compareLocalAndOnlineVersions(String localSdkVersion, String networkResponse, DynamicTestListener dynamicTestListener) throws JSONException {
        if (localSdkVersion == null) {
            // An empty string lets equals run without a NullPointerException; a missing local
            // version then fails unless the online name is also empty.
            localSdkVersion = "";
        }

        // The JSONObject constructor and getString throw JSONException for malformed text or a
        // missing "name" key; the caller turns that into an abort.
        JSONObject jsonObject = new JSONObject(networkResponse);
        onlineSdkVersion = jsonObject.getString("name");
        Logger.log("SdkVersionVerificationTest | isSdkVersionTheLatestPublished | compareLocalAndOnlineVersions | Online version = " + onlineSdkVersion + ", Local version = " + localSdkVersion);

        // Exact string match only. Example: local "3.1.0" and reply {"name":"3.2.0"} fail, and
        // createReport prints both values.
        if (localSdkVersion.equals(onlineSdkVersion)) {
            dynamicTestListener.onSuccess();
        } else {
            dynamicTestListener.onFailure(buildFailureReport());
        }
    }

    private void checkLatestSdkVersion(final String localSdkVersion, final DynamicTestListener dynamicTestListener) {
        Logger.log("SdkVersionVerificationTest | isSdkVersionTheLatestPublished | Starting network call..");
        networkManager.getBintrayHandler().getLatestSdkVersion(new RequestHandler.Callback() {
            @Override
            public void onResponse(String networkResponse) {
                Logger.log("SdkVersionVerificationTest | isSdkVersionTheLatestPublished | Network response = " + networkResponse);
                // An empty or null reply aborts instead of failing, because there is no online
                // version to compare.
                if (!TextUtils.isEmpty(networkResponse)) {
                    try {
                        compareLocalAndOnlineVersions(localSdkVersion, networkResponse, dynamicTestListener);
                    } catch (JSONException e) {
                        Logger.log("SdkVersionVerificationTest | isSdkVersionTheLatestPublished | Exception: " + e.getLocalizedMessage());
                        dynamicTestListener.onAborted();
                    }
                } else {
                    dynamicTestListener.onAborted();
                }
            }

            @Override
            public void onError(String networkResponse) {
                Logger.log("SdkVersionVerificationTest | isSdkVersionTheLatestPublished | onError = " + networkResponse);
                // Network errors abort instead of failing, so an unreachable server is never
                // reported as an outdated SDK.
                dynamicTestListener.onAborted();
            }
        });
    }

    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        // Aborts when there is no context or the INTERNET permission is not granted, since the
        // version request cannot run.
        if (context == null || context.checkPermission(Manifest.permission.INTERNET, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("SdkVersionVerificationTest | execute | context is null");
            dynamicTestListener.onAborted();
            return;
        }

        // Stored in the field before the request starts, so createReport has the local value
        // whatever the reply turns out to be.
        localSdkVersion = inputParameters.getString("Sdk_version_verification_key");
        checkLatestSdkVersion(localSdkVersion, dynamicTestListener);
    }

    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        ReportEntity reportEntity = new ReportEntity();

        // Both fields are formatted with %s, so a value that was never set appears as "null".
        String errorMessage = String.format("SdkVersionVerificationTest | Local SDK Version (%s) is different from online SDK version (%s). Are you using the latest SDK Version?", localSdkVersion, onlineSdkVersion);
        Bundle consoleOutputParams = new Bundle();
        consoleOutputParams.putString("consoleOutput_key_log_error_string", errorMessage);
        reportEntity.addAction(
            new ReportAction(
                2,
                consoleOutputParams
            )
        );

        String reportDataKey = IntegrationTypes.toName(reportOutputParameters.getInt("integration_verifier_key_integrationType"));
        String reportDataValue = "SdkVersionVerification";
        reportEntity.addAction(
            new ReportAction(
                3,
                createReportData(reportDataKey, reportDataValue, errorMessage)
            )
        );

        return reportEntity;
    }
}
