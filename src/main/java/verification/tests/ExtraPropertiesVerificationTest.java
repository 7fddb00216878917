package verification.tests;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;

import extraproperties.ExtraPropertiesVerificationHelper;
import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;
import utility.IntegrationTypes;

/**
 * This class is responsible for validating the extra properties set by the publisher.
 * The verification takes place in the following order:
 * 1. the bundle is not null.
 * 2. the bundle contains a valid key and value.
 * 3. the key is known and the value is suitable for it.
 */
public class ExtraPropertiesVerificationTest extends BaseVerificationTest {

    /**
     * Holds the reason from the first failing check; createReport uses it as both the console
     * message and the report data.
     */
    private String errorMessage;

    public ExtraPropertiesVerificationTest(int id, boolean shouldRun) {
        super(id, shouldRun);
    }

    /**
     * Returns on the first bad entry, so only one problem is reported per run. An empty bundle has
     * no keys and passes.
     */
    private boolean areExtraPropertiesValid(Bundle extraPropertiesBundle) {
        // Test 1
        if (extraPropertiesBundle == null) {
            errorMessage = "ExtraProperties Bundle should never null.";
            return false;
        }

        // Test 2 + 3
        ExtraPropertiesVerificationHelper extraPropertiesVerificationHelper = new ExtraPropertiesVerificationHelper();
        Set<String> keys = extraPropertiesBundle.keySet();

        // The integration-type key travels in the same bundle but is not an extra property, so it
        // is skipped.
        for (String key : keys) {
            // Integration_Type should be ignored
            if ("integration_verifier_key_integrationType".equals(key)) {
                continue;
            }

            // Check if the key is valid
            if (TextUtils.isEmpty(key)) {
                errorMessage = "Got an empty or null key, should never happen.";
                return false;
            }

            // Check if the value is valid
            String value = extraPropertiesBundle.getString(key);

            if (TextUtils.isEmpty(value)) {
                errorMessage = String.format("The key (%s) has an empty value assigned.", key);
                return false;
            }

            // Check if the key is known
            if (!extraPropertiesVerificationHelper.isKnownKey(key)) {
                errorMessage = String.format("The key (%s) is unknown.", key);
                return false;
            }

            // Check if the value is suitable for the key
            if (!extraPropertiesVerificationHelper.isValidValue(key, value)) {
                errorMessage = String.format("The key (%s) cannot be assigned with the value (%s).", key, value);
                return false;
            }
        }

        return true;
    }

    /**
     * The whole input bundle is treated as the extra-properties bundle.
     */
    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        if (areExtraPropertiesValid(inputParameters)) {
            dynamicTestListener.onSuccess();
        } else {
            dynamicTestListener.onFailure(buildFailureReport());
        }
    }

    /**
     * Assumes a failed run has already set errorMessage.
     */
    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        ReportEntity reportEntity = new ReportEntity();

        Bundle consoleOutputParams = new Bundle();
        consoleOutputParams.putString("consoleOutput_key_log_error_string", errorMessage);
        reportEntity.addAction(
            new ReportAction(
                2,
                consoleOutputParams
            )
        );

        String reportDataKey = IntegrationTypes.toName(reportOutputParameters.getInt("integration_verifier_key_integrationType"));
        String reportDataValue = "ExtraPropertiesVerification";
        reportEntity.addAction(
            new ReportAction(
                3,
                createReportData(reportDataKey, reportDataValue, errorMessage)
            )
        );

        return reportEntity;
    }
}
