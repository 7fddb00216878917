/*
 * Holds publisher configuration values by name and reports which names from a fixed mandatory list
 * and a fixed optional list are unset. Every check walks its list through the shared missing
 * helper, so each report keeps that list's order.
 */
package publisherconfig;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The configuration the publisher set, by parameter name. Serializable: it travels in a Bundle.
 * A parameter counts as set when its value is not empty.
 */
public class PublisherConfigParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final List<String> MANDATORY_PARAMS = Arrays.asList("publisher", "mode", "placement", "pageType", "pageUrl");
    private static final List<String> OPTIONAL_PARAMS = Arrays.asList("targetType", "pageId");

    private final HashMap<String, String> params = new HashMap<>();

    /**
     * A later call with the same name replaces the earlier value, and a null or empty value leaves
     * the name reported as missing.
     */
    public void setParam(String name, String value) {
        params.put(name, value);
    }

    public boolean areMandatoryParamsSet() {
        return !hasMissingMandatoryParams();
    }

    public boolean hasMissingMandatoryParams() {
        return !getMissingMandatoryParams().isEmpty();
    }

    public List<String> getMissingMandatoryParams() {
        return missing(MANDATORY_PARAMS);
    }

    public boolean areOptionalParamsSet() {
        return !hasMissingOptionalParams();
    }

    public boolean hasMissingOptionalParams() {
        return !getMissingOptionalParams().isEmpty();
    }

    public List<String> getMissingOptionalParams() {
        return missing(OPTIONAL_PARAMS);
    }

    private List<String> missing(List<String> names) {
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            // TextUtils.isEmpty counts a name never set the same as one set to null or empty; with
            // only publisher and mode set, the mandatory check returns [placement, pageType,
            // pageUrl].
            if (TextUtils.isEmpty(params.get(name))) {
                missing.add(name);
            }
        }
        return missing;
    }

    @Override
    public String toString() {
        // HashMap.toString gives the pairs as {name=value, ...}, in no fixed order.
        return "PublisherConfigParams" + params;
    }
}
