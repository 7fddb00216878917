package testing;

import android.content.Context;
import android.os.Bundle;

import report.ReportEntity;

/**
 * One integration check. The caller hands it the report-output Bundle, then runs execute; each run
 * ends in exactly one listener call. A failure carries the report that createReport builds from
 * that output Bundle.
 */
public abstract class BaseVerificationTest {

    private final int id;
    private final boolean shouldRun;
    /**
     * Null until setReportOutputParameters runs; buildFailureReport passes on whatever is set,
     * null included.
     */
    private Bundle reportOutputParameters;

    public BaseVerificationTest(int id, boolean shouldRun) {
        this.id = id;
        this.shouldRun = shouldRun;
    }

    public abstract void execute(Context context, Bundle inputParameters, DynamicTestListener dynamicTestListener);

    public abstract ReportEntity createReport(Bundle reportOutputParameters);

    /**
     * The Bundle that buildFailureReport hands to createReport; tests read the integration type
     * (and the publisher configuration) back from it.
     */
    public void setReportOutputParameters(Bundle reportOutputParameters) {
        this.reportOutputParameters = reportOutputParameters;
    }

    protected ReportEntity buildFailureReport() {
        // Uses the Bundle set most recently, so it must be set before execute reports a failure.
        return createReport(reportOutputParameters);
    }

    /**
     * The parameters of a report action of type 3.
     */
    protected Bundle createReportData(String key, String value, String message) {
        // Any of the three values may be null; the keys are fixed and must match whatever reads
        // type 3 parameters.
        Bundle reportData = new Bundle();
        reportData.putString("reportData_key_key", key);
        reportData.putString("reportData_key_value", value);
        reportData.putString("reportData_key_message", message);
        return reportData;
    }

    /**
     * onAborted ends a run with neither a success nor a report.
     */
    public interface DynamicTestListener {
        void onSuccess();
        void onFailure(ReportEntity reportEntity);
        void onAborted();
    }
}
