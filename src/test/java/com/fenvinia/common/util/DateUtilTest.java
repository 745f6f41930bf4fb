/*
 * Pins down DateUtil's relative-time text, its parsing of server date strings, and its formatting
 * of seconds as clock text at the points where a unit rolls over. The relative cases subtract
 * whole units from the current clock, each landing in one bucket of getTimeFormatText. Expected
 * clock-time values are built from a cleared Calendar, so they use the default time zone just as
 * parsing does.
 */
package com.fenvinia.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtilTest {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    // Each case sits well inside its branch, so the time the call takes cannot move it.

    @Test
    public void timeFormatText_branches() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtil.getTimeFormatText(now - 30 * SECOND));
        assertEquals("5分钟前", DateUtil.getTimeFormatText(now - 5 * MINUTE - 10 * SECOND));
        assertEquals("3小时前", DateUtil.getTimeFormatText(now - 3 * HOUR - MINUTE));
        assertEquals("6天前", DateUtil.getTimeFormatText(now - 6 * DAY - HOUR));
        // Eight days lies past the relative buckets, so the expected text is the plain yyyy-MM-dd
        // date, formatted with the same locale and the default zone.
        long older = now - 8 * DAY;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(older)),
                DateUtil.getTimeFormatText(older));
    }

    @Test
    public void serverDateIsLocalTimeAndAMissingOneEmptyText() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, including milliseconds, so the expected value matches
        // the parsed string to the second.
        calendar.clear();
        calendar.set(2021, Calendar.MAY, 6, 8, 30, 15);
        assertEquals(calendar.getTimeInMillis(), DateUtil.getDateTime("2021-05-06 08:30:15"));
        // NewsModelFactory formats getDateTime("") when created_at is missing; the list hides "".
        assertEquals("", DateUtil.getTimeFormatText(DateUtil.getDateTime("")));
    }

    @Test
    public void secondsFormatting_atMinuteAndHourBoundaries() {
        assertEquals("00:59", DateUtil.secToTimeString(59));
        assertEquals("01:00", DateUtil.secToTimeString(60));
        assertEquals("59:59", DateUtil.secToTimeString(3599));
        // At 3600 seconds secToTimeString gains an hours part. Below that it prints only minutes
        // and seconds.
        assertEquals("01:00:00", DateUtil.secToTimeString(3600));

        // secToTime always prints hours, even below one hour.
        assertEquals("00:00:59", DateUtil.secToTime(59));
        assertEquals("00:01:00", DateUtil.secToTime(60));
        assertEquals("01:00:00", DateUtil.secToTime(3600));

        // secToMinuteTimeString keeps counting minutes past 59 instead of adding an hours part.
        assertEquals("60:00", DateUtil.secToMinuteTimeString(3600));
        // 61999 ms is 61 whole seconds once the 999 ms are dropped, which gives 01:01.
        assertEquals("01:01", DateUtil.longTimeToStrTime(61_999));
    }
}
