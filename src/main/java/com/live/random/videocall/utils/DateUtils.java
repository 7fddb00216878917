package com.live.random.videocall.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date helpers. They round-trip through OUTPUT_DATE_FORMAT, which keeps only minutes and uses a
 * 24-hour hour.
 */
public class DateUtils {

    private DateUtils() {
    }

    private static final String INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * HH is the 24-hour clock, so a formatted value parses back to the same time.
     */
    private static final String OUTPUT_DATE_FORMAT = "dd-MM-yyyy HH:mm";

    /**
     * True when both calendars fall on the same year, month and day of month. The time of day is
     * ignored.
     */
    private static Boolean compareDates(Calendar calA, Calendar calB) {
        if (calA.get(Calendar.YEAR) != calB.get(Calendar.YEAR) ||
                calA.get(Calendar.MONTH) != calB.get(Calendar.MONTH) ||
                calA.get(Calendar.DAY_OF_MONTH) != calB.get(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        return true;
    }

    /**
     * Parses "2020-05-01T13:45:10Z" and then reformats it to drop the seconds. The literal 'Z' is
     * matched as text and the time is read in UTC, as the API gives it. Returns null if the input
     * is malformed.
     */
    public static Date getDate(String date) {
        SimpleDateFormat inFormat = new SimpleDateFormat(INPUT_DATE_FORMAT);
        inFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat outFormat = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
        try {
            String outDate = outFormat.format(inFormat.parse(date));
            return getDateFromString(outDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Takes seconds, not milliseconds. For example, 1000 becomes 1,000,000 ms.
     */
    public static Date getDateFromMillis(long seconds) {
        Date date = new Date();
        date.setTime(seconds * 1000);
        SimpleDateFormat format = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
        String s = format.format(date);
        return getDateFromString(s);
    }

    public static Date getDateFromString(String date) {
        SimpleDateFormat format = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
        try {
            return format.parse(date);
        } catch (Exception e) {
            Log.d("VideoCall","EXC" + e.getMessage());
            return null;
        }
    }

    /**
     * True only when currentDate is later than previousDate and falls on the calendar day right
     * after it.
     */
    public static boolean isAnotherDay(Date currentDate, Date previousDate) {
        if (currentDate != null && previousDate != null) {
            if (currentDate.after(previousDate)) {
                Calendar calA = Calendar.getInstance();
                calA.setTime(currentDate);
                Calendar calB = Calendar.getInstance();
                calB.setTime(previousDate);
                calB.add(Calendar.DAY_OF_YEAR, 1);
                return compareDates(calA, calB);
            }
        }
        return false;
    }

    public static boolean isSameDay(Date dateA, Date dateB) {
        if (dateA != null && dateB != null) {
            Calendar calA = Calendar.getInstance();
            calA.setTime(dateA);
            Calendar calB = Calendar.getInstance();
            calB.setTime(dateB);
            return compareDates(calA, calB);
        }
        return false;
    }

    /**
     * Throws NullPointerException if dateA is null.
     */
    public static Boolean getRecentDates(Date dateA, Date dateB) {
       return dateA.after(dateB);
    }

    public static String getStringFromDate(Date date, String format) {
        if (date != null && format != null) {
            SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
            return sDateFormat.format(date);
        }
        return null;
    }
}
