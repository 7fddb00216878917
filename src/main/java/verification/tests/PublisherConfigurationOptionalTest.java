/*
 * Passes when the PublisherConfigParams object in the input bundle says its optional parameters
 * are set, and fails otherwise. A null object is thrown as IVLoggedException instead of reaching
 * the listener. createReport reads the params object from the output bundle and, only when
 * optional fields are missing, adds a warning-level console entry and a report-data entry that
 * list them.
 */
package verification.tests;

import android.content.Context;
import android.os.Bundle;

import com.taboola.android.integration_verifier.utility.IVLoggedException;

import publisherconfig.PublisherConfigParams;
import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;
import utility.IntegrationTypes;
import utility.Logger;

/**
 * This class is responsible for verifying that optional configuration parameters that the publisher can set are set.
 * The verification takes place in the following order:
 * 1. Make sure the PublisherConfigParams object isn't null (if it is, this is a serious integration issue)
 * 2. Make sure all the optional parameters are set (if they aren't, the report gets a warning)
 */
public class PublisherConfigurationOptionalTest extends BaseVerificationTest {

    public PublisherConfigurationOptionalTest(int id, boolean shouldRun) {
        super(id, shouldRun);
    }

    private boolean isPublisherConfigurationValid(PublisherConfigParams publisherConfigParams) {
        // Checked before logging because the log line calls toString on the object.
        if(publisherConfigParams == null) {
            throw new IVLoggedException("PublisherConfigurationVerificationOptionalTest | isPublisherConfigurationValid | PublisherConfigParams object is null.");
        }

        Logger.log("PublisherConfigurationVerificationOptionalTest | isPublisherConfigurationValid | PublisherConfigParams received | " + publisherConfigParams.toString());
        return publisherConfigParams.areOptionalParamsSet();
    }

    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        // An absent key gives null from getSerializable, which the null check then turns into an
        // exception.
        if(isPublisherConfigurationValid((PublisherConfigParams) inputParameters.getSerializable("publisherConfigurationTest_key_configuration_params"))) {
            dynamicTestListener.onSuccess();
        } else {
            dynamicTestListener.onFailure(buildFailureReport());
        }
    }

    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        // Taken from the output bundle rather than kept from execute.
        PublisherConfigParams publisherConfigParams = (PublisherConfigParams) reportOutputParameters.getSerializable("publisherConfigurationTest_key_configuration_params");
        ReportEntity reportEntity = new ReportEntity();

        // Unset optional fields
        Bundle consoleOutputParams;
        // With no missing optional field, both actions are skipped and an empty entity is
        // returned.
        if(publisherConfigParams.hasMissingOptionalParams()) {
            consoleOutputParams = new Bundle();
            String message = "PublisherConfigurationVerificationOptionalTest | The following configuration fields were not detected but you might want to set them: " + publisherConfigParams.getMissingOptionalParams();
            // Uses the warning key, not the error key, so missing optional fields reach the
            // console as a warning even though execute called onFailure.
            consoleOutputParams.putString("consoleOutput_key_log_warning_string", message);
            reportEntity.addAction(
                new ReportAction(
                    2,
                    consoleOutputParams
                )
            );

            // The integration type name becomes the report-data key, with the fixed label below as
            // its value.
            String reportDataKey = IntegrationTypes.toName(reportOutputParameters.getInt("integration_verifier_key_integrationType"));
            String reportDataValue = "PublisherConfigurationVerificationOptional";
            reportEntity.addAction(
                new ReportAction(
                    3,
                    createReportData(reportDataKey, reportDataValue, message)
                )
            );
        }

        return reportEntity;
    }
}
