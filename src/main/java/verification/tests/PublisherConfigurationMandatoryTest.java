/*
 * Passes when the PublisherConfigParams object in the input bundle says its mandatory parameters
 * are set, and fails otherwise. A null object counts as a broken integration and is thrown as
 * IVLoggedException rather than reported through the listener. createReport reads the params
 * object again, this time from the output bundle, and lists the missing mandatory fields in an
 * error-level console entry and a report-data entry.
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
 * This class is responsible for verifying that mandatory configuration parameters that the publisher must set are set.
 * The verification takes place in the following order:
 * 1. Make sure the PublisherConfigParams object isn't null (if it is, this is a serious integration issue)
 * 2. Make sure all the mandatory/important parameters are set (if they aren't, return failure)
 */
public class PublisherConfigurationMandatoryTest extends BaseVerificationTest {

    public PublisherConfigurationMandatoryTest(int id, boolean shouldRun) {
        super(id, shouldRun);
    }

    private boolean isPublisherConfigurationValid(PublisherConfigParams publisherConfigParams) {
        // The null check comes first because the log line below calls toString on the object.
        if(publisherConfigParams == null) {
            throw new IVLoggedException("PublisherConfigurationVerificationMandatoryTest | isPublisherConfigurationValid | PublisherConfigParams object is null.");
        }

        Logger.log("PublisherConfigurationVerificationMandatoryTest | isPublisherConfigurationValid | PublisherConfigParams received | " + publisherConfigParams.toString());
        return publisherConfigParams.areMandatoryParamsSet();
    }

    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        // getSerializable returns null for an absent key, so a missing entry reaches the null
        // check and throws; the cast throws ClassCastException if the entry holds another type.
        if (isPublisherConfigurationValid((PublisherConfigParams) inputParameters.getSerializable("publisherConfigurationTest_key_configuration_params"))) {
            dynamicTestListener.onSuccess();
        } else {
            dynamicTestListener.onFailure(buildFailureReport());
        }
    }


    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        // Taken from the output bundle rather than kept from execute, so the report reflects
        // whatever object that bundle holds.
        PublisherConfigParams publisherConfigParams = (PublisherConfigParams) reportOutputParameters.getSerializable("publisherConfigurationTest_key_configuration_params");
        ReportEntity reportEntity = new ReportEntity();

        // Unset mandatory fields
        Bundle consoleOutputParams;
        // When no mandatory field is missing, both actions are skipped and the entity is returned
        // empty.
        if (publisherConfigParams.hasMissingMandatoryParams()) {
            String message = "PublisherConfigurationVerificationMandatoryTest | The following configuration fields are mandatory and were not detected: " + publisherConfigParams.getMissingMandatoryParams();

            consoleOutputParams = new Bundle();
            consoleOutputParams.putString("consoleOutput_key_log_error_string", message);
            reportEntity.addAction(
                new ReportAction(
                    2,
                    consoleOutputParams
                )
            );

            // The integration type name from the output bundle becomes the report-data key, and
            // the fixed label below becomes its value.
            String reportDataKey = IntegrationTypes.toName(reportOutputParameters.getInt("integration_verifier_key_integrationType"));
            String reportDataValue = "PublisherConfigurationVerificationMandatory";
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
