package verification.tests;

import android.content.Context;
import android.os.Bundle;

import com.taboola.android.integration_verifier.testing.tests.proguard_stub.ProguardVerificationStub;

import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;
import utility.IntegrationTypes;

/**
 * This class is responsible for alerting the developer about the lack of Proguard instructions.
 * The verification process works according to the following step/s:
 * 1. Check if Proguard instructions are applied to the app by using the ProguardVerificationStub class.
 */
public class ProguardVerificationTest extends BaseVerificationTest {

    /**
     * Both values are passed unchanged to BaseVerificationTest.
     */
    public ProguardVerificationTest(int id, boolean shouldRun) {
        super(id, shouldRun);
    }

    /**
     * @return true if the Proguard instructions are not applied to the app, false otherwise.
     */
    private boolean runProguardCheck() {
        ProguardVerificationStub proguardVerificationStub = new ProguardVerificationStub();
        return proguardVerificationStub.a();
    }

    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        // A true result from the check means failure, so success is reported only when
        // runProguardCheck returns false.
        if (!runProguardCheck()) {
            dynamicTestListener.onSuccess();
        } else {
            dynamicTestListener.onFailure(buildFailureReport());
        }
    }

    /**
     * Builds the failure report with a fixed message and the integration type as the report data
     * key.
     */
    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        ReportEntity reportEntity = new ReportEntity();
        String errorLogMessage = "ProguardVerificationTest | Class ProguardVerificationStub not found post obfuscation. Did you use the latest Taboola Proguard instructions?";

        Bundle consoleOutputParams = new Bundle();
        consoleOutputParams.putString("consoleOutput_key_log_error_string", errorLogMessage);
        reportEntity.addAction(
            new ReportAction(
                2,
                consoleOutputParams
            )
        );

        String reportDataKey = IntegrationTypes.toName(reportOutputParameters.getInt("integration_verifier_key_integrationType"));
        String reportDataValue = "ProguardVerification";
        reportEntity.addAction(
            new ReportAction(
                3,
                createReportData(reportDataKey, reportDataValue, errorLogMessage)
            )
        );

        return reportEntity;
    }
}
