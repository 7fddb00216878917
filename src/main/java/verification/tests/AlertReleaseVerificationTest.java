package verification.tests;

import android.content.Context;
import android.os.Bundle;

import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;
import utility.IntegrationTypes;
import utility.Logger;

/**
 * This class is responsible for alerting the developer that he/she are using RELEASE configuration while integrating the SDK.
 * The verification process works according to the following step/s:
 * 1. Check if the Host app is debuggable, if this is true then return success, else return failure.
 */
public class AlertReleaseVerificationTest extends BaseVerificationTest {

    /**
     * Both values are passed unchanged to BaseVerificationTest.
     */
    public AlertReleaseVerificationTest(int id, boolean shouldRun) {
        super(id, shouldRun);
    }

    /**
     * Reports success, failure or abort through the listener. With a null context the test aborts
     * and the listener gets neither success nor failure.
     */
    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        Logger.log("AlertReleaseVerificationTest | isHostAppInDebugMode | Checking if app is in debug mode..");

        if (context == null) {
            Logger.log("AlertReleaseVerificationTest | execute | context is null");
            dynamicTestListener.onAborted();
            return;
        }

        // Passing takes success; any other result reports the release-configuration warning built
        // by createReport.
        if (com.taboola.android.utils.c_2.a(context)) {
            dynamicTestListener.onSuccess();
        } else {
            dynamicTestListener.onFailure(buildFailureReport());
        }
    }

    /**
     * Builds the report for a failed run. It holds two actions, type 2 with the console error
     * string and type 3 with the report data. It uses the same fixed message every time.
     */
    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        ReportEntity reportEntity = new ReportEntity();

        String errorLogMessage = "AlertReleaseVerificationTest | If this application instance is built for release you might want to consider turning IntegrationVerifier off.";
        Bundle consoleOutputParams = new Bundle();
        consoleOutputParams.putString("consoleOutput_key_log_error_string", errorLogMessage);
        reportEntity.addAction(
            new ReportAction(
                2,
                consoleOutputParams
            )
        );

        // The integration type read from the output bundle becomes the report data key.
        String reportDataKey = IntegrationTypes.toName(reportOutputParameters.getInt("integration_verifier_key_integrationType"));
        String reportDataValue = "AlertReleaseVerification";
        reportEntity.addAction(
            new ReportAction(
                3,
                createReportData(reportDataKey, reportDataValue, errorLogMessage)
            )
        );

        return reportEntity;
    }
}
