/*
 * Checks each permission named in the input bundle's list and fails when k_2.a returns false for
 * any of them, naming those permissions in the report. The results are gathered in two fields, a
 * flag and a message builder. arePermissionsGranted writes them and createReport reads the builder
 * back.
 */
package verification.tests;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;
import utility.IntegrationTypes;
import utility.Logger;

/**
 * This class is responsible for verifying that the given Taboola permissions are granted.
 * The verification takes place in the following order:
 * 1. Loop over the permissions list.
 * 2. Check if they are granted, if they aren't, add them to the list of missing permissions.
 * 3. If any of the permissions is missing, return failure.
 */
public class PermissionsVerificationTest extends BaseVerificationTest {

    /**
     * Set to true only in the constructor. arePermissionsGranted can only clear it, so once false
     * it stays false for the life of the instance.
     */
    private boolean allPermissionsGranted;
    /**
     * Starts with a fixed prefix. Each permission that is not granted is appended with a trailing
     * space, and createReport sends the whole text as it is.
     */
    private StringBuilder missingPermissions;

    public PermissionsVerificationTest(int id, boolean shouldRun) {
        super(id, shouldRun);
        allPermissionsGranted = true;
        missingPermissions = new StringBuilder("PermissionsVerificationTest | The following Taboola Permissions were not asked or permission was not granted: ");
    }

    private boolean arePermissionsGranted(Context context, Bundle inputParameters) {
        ArrayList<String> permissionsList = inputParameters.getStringArrayList("permissionsVerification_key_permissions_list");

        // Example: for the list [android.permission.CAMERA, android.permission.INTERNET], where
        // k_2.a returns false only for CAMERA, the flag becomes false and the builder ends with
        // "android.permission.CAMERA ".
        for (String permission : permissionsList) {
            if (!com.taboola.android.utils.k_2.a(context, permission)) {
                allPermissionsGranted = false;
                missingPermissions.append(permission + " ");
            }
        }

        Logger.log("PermissionsVerificationTest | execute() | areAllTaboolaPermissionsGranted() | allPermissionsGranted = " + allPermissionsGranted);
        return allPermissionsGranted;
    }

    @Override
    public void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener) {
        if (arePermissionsGranted(context, inputParameters)) {
            dynamicTestListener.onSuccess();
        } else {
            dynamicTestListener.onFailure(buildFailureReport());
        }
    }

    @Override
    public ReportEntity createReport(Bundle reportOutputParameters) {
        // The same text is used both as the console error string and as the report-data message.
        String errorMessage = missingPermissions.toString();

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
        String reportDataValue = "PermissionsVerification";

        reportEntity.addAction(
            new ReportAction(
                3,
                createReportData(reportDataKey, reportDataValue, errorMessage)
            )
        );

        return reportEntity;
    }
}
