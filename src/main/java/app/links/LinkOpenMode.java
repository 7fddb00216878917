/*
 * Maps each way of opening a link to a short text code, and parses codes back into modes through
 * the Companion holder's fromString.
 */
package app.links;

public enum LinkOpenMode {
    IN_APP_WEBVIEW("webview"),
    BROWSER("browser"),
    REPLACE_CONTENT("replacement");

    private final String text;
    LinkOpenMode(String text) {
        this.text = text;
    }
    @Override
    public String toString() {
        return text;
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the first mode whose text matches s ignoring case, e.g. "Browser" gives BROWSER,
         * while "replace_content" gives null since only "replacement" matches.
         */
        public final LinkOpenMode fromString(String s) {
            for (LinkOpenMode mode : LinkOpenMode.values()) {
                // case-insensitive comparison of the mode's text with the input
                if (kotlin.text.StringsKt.equals(mode.toString(), s, true)) {
                    return mode;
                }
            }
            return null;
        }
    }
}
