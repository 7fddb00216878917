/*
 * Checks that the input bundle exists and that its height entry is not negative, and reports
 * success or failure through the listener. The reason for a failure is kept in errorMessage, and
 * createReport places it in both the console action and the report-data action.
 */
package verification.tests;

import android.content.Context;
import android.os.Bundle;

import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;
import utility.IntegrationTypes;

/**
 * This class is responsible for verifying the layout parameters that the publisher set to us are valid.
 * The verification takes place in the following order:
 * 1. the bundle is not null.
 * 2. the bundle contains a valid height param, not smaller than 0.
 */
public class WidgetLayoutParamsVerificationTest extends BaseVerificationTest {

    /**
     * Set only on a failure path and read by createReport; it stays null after a successful run.
     */
    private String errorMessage;

    public WidgetLayoutParamsVerificationTest(int id, boolean shouldRun) {
        super(id, shouldRun);
    }

    /**
     * Returns at the first failed check, so at most one reason is recorded per run.
     */
    private boolean areLayoutParamsValid(Bundle layoutParams) {
        // Test 1
        if (layoutParams == null) {
            errorMessage = "WidgetLayoutParamsVerification Bundle should never null.";
            return false;
        }

        // Test 2
        final int heightParam = layoutParams.getInt("WidgetLayoutParamsVerif.heightParam");
        // getInt returns 0 when the key is absent, so a missing height passes. Only values below
        // zero fail: -1 fails, while 0 passes.
        if (heightParam < 0) {
            // The value inserted by %s is the result of i_2.c for the height, not the raw number.
            errorMessage = String.format("WidgetLayoutParamsVerificationTest | Height param was set to %s, please use fixed size (1-2 screen size) in case you have feed or big widget",
                com.taboola.android.utils.i_2.c(heightParam));
            return false;
        }

        return true;
    }

    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        // The whole input bundle is treated as the layout-params bundle, so a null input takes the
        // first failure path.
        if (areLayoutParamsValid(inputParameters)) {
            dynamicTestListener.onSuccess();
        } else {
            dynamicTestListener.onFailure(buildFailureReport());
        }
    }

    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        ReportEntity reportEntity = new ReportEntity();

        Bundle consoleOutputParams = new Bundle();
        // Reuses the reason stored by the last failed check; if createReport runs without a
        // failure, the entry holds null.
        consoleOutputParams.putString("consoleOutput_key_log_error_string", errorMessage);
        reportEntity.addAction(
            new ReportAction(
                2,
                consoleOutputParams
            )
        );

        String reportDataKey = IntegrationTypes.toName(reportOutputParameters.getInt("integration_verifier_key_integrationType"));
        String reportDataValue = "WidgetLayoutParamsVerification";
        reportEntity.addAction(
            new ReportAction(
                3,
                createReportData(reportDataKey, reportDataValue, errorMessage)
            )
        );

        return reportEntity;
    }
}
