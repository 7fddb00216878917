/*
 * Fails the run when the injected FailedInitCallsVerification records calls made before init for
 * the integration type in the input bundle, and succeeds otherwise. The same verifier is queried
 * twice: execute asks it for a yes/no answer, and createReport asks it for the list of those
 * calls, which is appended to the report message.
 */
package verification.tests;

import android.content.Context;
import android.os.Bundle;

import com.taboola.android.integration_verifier.utility.IVLoggedException;

import initcheck.FailedInitCallsVerification;
import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;
import utility.IntegrationTypes;

/**
 * This class is responsible for verifying that the publisher called init() before any other API call.
 * The verification takes place in the following order:
 * 1. Check if any method was executed before init() for the given integration type, if so, return failure.
 */
public class InitFirstVerificationTest extends BaseVerificationTest {

    /**
     * Shared source of both the pass/fail decision and the call list in the report, supplied by
     * the constructor.
     */
    private FailedInitCallsVerification failedInitCallsVerification;

    public InitFirstVerificationTest(int id, boolean shouldRun, FailedInitCallsVerification failedInitCallsVerification) {
        super(id, shouldRun);
        this.failedInitCallsVerification = failedInitCallsVerification;
    }

    private boolean hasCallsBeforeInit(int integrationType) {
        // 0 is the unknown integration type
        if (integrationType == 0) {
            throw new IVLoggedException("InitFirstVerificationTest | execute() | integrationType unknown, please use a known integration value from INTEGRATION_TYPE.");
        }

        return failedInitCallsVerification.hasCallsBeforeInit(integrationType);
    }

    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        boolean hasCallsBeforeInit = hasCallsBeforeInit(inputParameters.getInt("integration_verifier_key_integrationType"));

        if (!hasCallsBeforeInit) {
            dynamicTestListener.onSuccess();
        } else {
            dynamicTestListener.onFailure(buildFailureReport());
        }
    }

    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        // Read from the output bundle rather than kept from execute; this one value drives both
        // the call lookup and the report key.
        final int integrationType = reportOutputParameters.getInt("integration_verifier_key_integrationType");
        // The result of getCallsBeforeInit is joined by string concatenation, so its toString form
        // is what appears after the colon.
        String message = "InitFirstVerificationTest | The following methods were executed before init(): " + failedInitCallsVerification.getCallsBeforeInit(integrationType);

        ReportEntity reportEntity = new ReportEntity();

        Bundle consoleOutputParams = new Bundle();
        consoleOutputParams.putString("consoleOutput_key_log_error_string", message);
        reportEntity.addAction(
            new ReportAction(
                2,
                consoleOutputParams
            )
        );

        String reportDataKey = IntegrationTypes.toName(integrationType);
        String reportDataValue = "InitFirstVerification";
        reportEntity.addAction(
            new ReportAction(
                3,
                createReportData(reportDataKey, reportDataValue, message)
            )
        );

        return reportEntity;
    }
}
