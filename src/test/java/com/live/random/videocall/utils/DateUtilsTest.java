package com.live.random.videocall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilsTest {

    private static Date at(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month - 1, day, hour, minute).getTime();
    }

    @Test
    public void parsesTheApiTimeToTheMinute() {
        assertEquals(at(2020, 5, 1, 9, 45), DateUtils.getDate("2020-05-01T09:45:10Z"));
        assertNull(DateUtils.getDate("01/05/2020 09:45"));
    }

    @Test
    public void sameDayIgnoresTheTimeOfDay() {
        assertTrue(DateUtils.isSameDay(at(2020, 5, 1, 0, 5), at(2020, 5, 1, 23, 55)));
        assertFalse(DateUtils.isSameDay(at(2020, 5, 1, 23, 55), at(2020, 5, 2, 0, 5)));
        assertFalse(DateUtils.isSameDay(null, at(2020, 5, 1, 0, 5)));
    }

    @Test
    public void anotherDayIsOnlyTheCalendarDayAfter() {
        assertTrue(DateUtils.isAnotherDay(at(2021, 1, 1, 0, 5), at(2020, 12, 31, 23, 55)));
        assertFalse(DateUtils.isAnotherDay(at(2020, 5, 3, 8, 0), at(2020, 5, 1, 8, 0)));
        assertFalse(DateUtils.isAnotherDay(at(2020, 5, 1, 8, 0), at(2020, 5, 2, 8, 0)));
        assertFalse(DateUtils.isAnotherDay(at(2020, 5, 1, 20, 0), at(2020, 5, 1, 8, 0)));
    }
}
