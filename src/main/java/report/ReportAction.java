package report;

import android.os.Bundle;

/**
 * One step of a report: type 2 writes a console message, type 3 carries the report data.
 */
public class ReportAction {

    /**
     * The constructor stores the type and Bundle as given, with no check on either.
     */
    private final int type;
    private final Bundle parameters;

    public ReportAction(int type, Bundle parameters) {
        this.type = type;
        this.parameters = parameters;
    }

    public int getType() {
        return type;
    }

    public Bundle getParameters() {
        return parameters;
    }
}
