package verification.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import report.ReportAction;
import report.ReportEntity;
import testing.BaseVerificationTest;

/** How one run ended ("success", "failure" or "aborted"), with the failure report. */
class Outcome implements BaseVerificationTest.DynamicTestListener {

    /**
     * Counted down on the first callback; calls records how many came.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private int calls;
    String result;
    ReportEntity report;

    /** Runs the test as its caller does: the output Bundle holds the integration type (1, WIDGET). */
    static Outcome run(BaseVerificationTest test, Context context, Bundle input) {
        Bundle output = new Bundle();
        // Type 1 is what assertFailure expects to see as WIDGET in the report data.
        output.putInt("integration_verifier_key_integrationType", 1);
        return run(test, context, input, output);
    }

    static Outcome run(BaseVerificationTest test, Context context, Bundle input, Bundle output) {
        Outcome outcome = new Outcome();
        // Output parameters go in before execute, which may report at once.
        test.setReportOutputParameters(output);
        test.execute(context, input, outcome);
        return outcome;
    }

    /** Waits for the listener, which must have been called exactly once. */
    Outcome await() throws InterruptedException {
        // The bound covers the network checks; a missing callback fails instead of hanging.
        assertTrue("no outcome", done.await(15, TimeUnit.SECONDS));
        assertEquals(1, calls);
        return this;
    }

    /** Asserts a failure whose report logs the message (under consoleKey) and holds it as report data. */
    void assertFailure(String consoleKey, String value, String message) {
        assertEquals("failure", result);
        // A failure report holds exactly the console line first, then the report data.
        assertEquals(2, report.getActions().size());
        ReportAction console = report.getActions().get(0);
        assertEquals(2, console.getType());
        assertEquals(message, console.getParameters().getString(consoleKey));
        ReportAction data = report.getActions().get(1);
        assertEquals(3, data.getType());
        assertEquals("WIDGET", data.getParameters().getString("reportData_key_key"));
        assertEquals(value, data.getParameters().getString("reportData_key_value"));
        assertEquals(message, data.getParameters().getString("reportData_key_message"));
    }

    void assertFailure(String value, String message) {
        assertFailure("consoleOutput_key_log_error_string", value, message);
    }

    /**
     * Callbacks may arrive on another thread; countDown after the writes makes them visible to
     * await.
     */
    private synchronized void end(String result, ReportEntity report) {
        this.result = result;
        this.report = report;
        calls++;
        done.countDown();
    }

    @Override
    public void onSuccess() {
        end("success", null);
    }

    @Override
    public void onFailure(ReportEntity reportEntity) {
        end("failure", reportEntity);
    }

    @Override
    public void onAborted() {
        end("aborted", null);
    }
}
