package utility;

/**
 * The integration types a test can be run for; any other value is the unknown type.
 */
public class IntegrationTypes {

    public static final int WIDGET = 1;
    public static final int NATIVE = 2;
    public static final int WEB = 3;

    /**
     * Never returns null: any value outside 1 to 3, including 0 and negatives, gives UNKNOWN.
     */
    public static String toName(int integrationType) {
        switch (integrationType) {
            case WIDGET:
                return "WIDGET";
            case NATIVE:
                return "NATIVE";
            case WEB:
                return "WEB";
            default:
                return "UNKNOWN";
        }
    }
}
