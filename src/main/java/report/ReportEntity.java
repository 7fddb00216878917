package report;

import java.util.ArrayList;
import java.util.List;

/**
 * A test's report: its actions in the order they were added.
 */
public class ReportEntity {

    private final List<ReportAction> actions = new ArrayList<>();

    public void addAction(ReportAction reportAction) {
        actions.add(reportAction);
    }

    public List<ReportAction> getActions() {
        // Returns the live list, so changes made through it alter this report.
        return actions;
    }
}
