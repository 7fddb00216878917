/*
 * Checks that DateUtils.getDate reads the API's ISO time as UTC whatever the default zone, drops
 * the seconds (15:40:10 gives 15:40:00), and answers null for any other format.
 */
package com.live.random.videocall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.Instant;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void parsesTheApiTimeInUtcToTheMinute() {
        TimeZone zone = TimeZone.getDefault();
        // A zone away from UTC makes a local-time parse visible; finally restores the JVM-wide
        // default.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals(Date.from(Instant.parse("2020-05-01T15:40:00Z")), DateUtils.getDate("2020-05-01T15:40:10Z"));
            assertNull(DateUtils.getDate("01/05/2020 15:40"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
