package verification.tests;

import android.content.Context;
import android.os.Bundle;

import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;
import utility.IntegrationTypes;

/**
 * This class is responsible for verifying that the publisher is instantiating a sensible number of placements for widget creation. (At least 1 placement while running and no more than 12).
 * The verification takes place in the following order:
 * 1. Check if the number of placements is less than 1 or more than 12, if it is, return failure.
 */
public class SensiblePlacementNumberVerificationTest extends BaseVerificationTest {

    /**
     * Both values are passed unchanged to BaseVerificationTest.
     */
    public SensiblePlacementNumberVerificationTest(int id, boolean shouldRun) {
        super(id, shouldRun);
    }

    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        // A missing key reads as 0, which is below the lower bound and fails.
        int numberOfPlacements = inputParameters.getInt("sensiblePlacementNumber_numberOfSetPlacements");

        // The valid range is 1 to 12 inclusive. For example, 0 and 13 fail, while 1 and 12 pass.
        if (numberOfPlacements < 1 || numberOfPlacements > 12) {
            dynamicTestListener.onFailure(buildFailureReport());
        } else {
            dynamicTestListener.onSuccess();
        }
    }

    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        ReportEntity reportEntity = new ReportEntity();

        Bundle consoleOutputParams = new Bundle();
        // The bounds 1 and 12 are repeated here and must stay in step with the check in execute.
        String message = "SensiblePlacementNumberVerificationTest | Please use at least %s placement requests and no more than %s.";
        String formattedMessage = String.format(
            message,
            1,
            12
        );
        consoleOutputParams.putString("consoleOutput_key_log_error_string", formattedMessage);
        reportEntity.addAction(
            new ReportAction(
                2,
                consoleOutputParams
            )
        );

        String reportDataKey = IntegrationTypes.toName(reportOutputParameters.getInt("integration_verifier_key_integrationType"));
        String reportDataValue = "SensiblePlacementNumberVerification";
        reportEntity.addAction(
            new ReportAction(
                3,
                createReportData(reportDataKey, reportDataValue, formattedMessage)
            )
        );

        return reportEntity;
    }
}
