/*
 * A fixed table, filled once when the class loads, maps each key to its allowed values; both
 * checks only read it.
 */
package extraproperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The known extra-property keys, each with the values it may take.
 */
public class ExtraPropertiesVerificationHelper {

    private static final Map<String, List<String>> ALLOWED_VALUES = new HashMap<>();

    static {
        List<String> booleans = Arrays.asList("true", "false");
        ALLOWED_VALUES.put("darkMode", booleans);
        ALLOWED_VALUES.put("autoResizeHeight", booleans);
        ALLOWED_VALUES.put("enableHorizontalScroll", booleans);
    }

    public boolean isKnownKey(String key) {
        return ALLOWED_VALUES.containsKey(key);
    }

    public boolean isValidValue(String key, String value) {
        // The key check comes first, so an unknown key gives false instead of a null lookup;
        // values match case-sensitively, so "True" fails.
        return isKnownKey(key) && ALLOWED_VALUES.get(key).contains(value);
    }
}
