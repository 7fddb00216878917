/*
 * Checks LinkOpenMode.Companion.fromString, which matches each mode's text in any case and returns
 * null both for unknown text and for a constant's own name, such as REPLACE_CONTENT, whose text is
 * REPLACEMENT.
 */
package app.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LinkOpenModeTest {

    @Test
    public void parsesEachModeFromItsTextIgnoringCase() {
        assertEquals(LinkOpenMode.IN_APP_WEBVIEW, LinkOpenMode.Companion.fromString("webview"));
        assertEquals(LinkOpenMode.BROWSER, LinkOpenMode.Companion.fromString("Browser"));
        assertEquals(LinkOpenMode.REPLACE_CONTENT, LinkOpenMode.Companion.fromString("REPLACEMENT"));
    }

    @Test
    public void constantNamesAndUnknownTextGiveNull() {
        assertNull(LinkOpenMode.Companion.fromString("REPLACE_CONTENT"));
        assertNull(LinkOpenMode.Companion.fromString("tab"));
    }
}
