package urlcheck;

import android.net.Uri;

/**
 * Page urls that can't be the publisher's own page: the reserved example domains that sample code
 * uses, and their subdomains.
 */
public class UrlBlacklist {

    private static final String[] BLACKLISTED_DOMAINS = {"example.com", "example.net", "example.org"};

    /**
     * Set by isBlacklisted when a url matches.
     */
    private String errorMessage;

    public boolean isBlacklisted(String url) {
        String host = Uri.parse(url).getHost();
        // Urls with no host, such as a bare path, are never blacklisted.
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        for (String domain : BLACKLISTED_DOMAINS) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                errorMessage = String.format("The url (%s) is blacklisted: %s is a placeholder domain, please use your own page url", url, domain);
                return true;
            }
        }
        return false;
    }

    public String getErrorMessage() {
        // Holds the message of the last match; a later url that doesn't match leaves it unchanged.
        return errorMessage;
    }
}
