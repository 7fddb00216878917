/*
 * Records, per integration type, the names of methods called before init, in call order and with
 * duplicates kept. addCallBeforeInit creates a type's list on first use, and both readers go
 * through getCallsBeforeInit.
 */
package initcheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The API calls made before init(), recorded per integration type.
 */
public class FailedInitCallsVerification {

    private final Map<Integer, List<String>> callsBeforeInit = new HashMap<>();

    public void addCallBeforeInit(int integrationType, String methodName) {
        List<String> calls = callsBeforeInit.get(integrationType);
        if (calls == null) {
            calls = new ArrayList<>();
            callsBeforeInit.put(integrationType, calls);
        }
        calls.add(methodName);
    }

    public boolean hasCallsBeforeInit(int integrationType) {
        return !getCallsBeforeInit(integrationType).isEmpty();
    }

    public List<String> getCallsBeforeInit(int integrationType) {
        List<String> calls = callsBeforeInit.get(integrationType);
        // For a type never recorded this returns a new empty list that is not stored, so adding to
        // it records nothing.
        return calls == null ? new ArrayList<String>() : calls;
    }
}
