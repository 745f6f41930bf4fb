package com.fenvinia.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时长格式化工具
 *
 * <p>Server dates are local (Beijing) wall-clock text such as "2021-05-06 08:30:00"; times are
 * held as epoch milliseconds. Durations are whole seconds unless the name says long (milliseconds).
 */
public final class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /** Up to this many days the list shows "N天前"; older times show the date. */
    private static final int MAX_DAYS_AGO = 7;

    private DateUtil() {
    }

    /**
     * 解析服务端日期字符串（yyyy-MM-dd HH:mm:ss）为毫秒时间戳
     *
     * @return the time in milliseconds, or 0 when date is null, empty or not understood, which
     * {@link #getTimeFormatText(long)} shows as empty text
     */
    public static long getDateTime(String date) {
        if (date == null || date.trim().isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 列表用的相对时间：刚刚 / N分钟前 / N小时前 / N天前 / yyyy-MM-dd
     *
     * @param time epoch milliseconds, as returned by {@link #getDateTime(String)}
     * @return "" for 0 or less (no date), so the list hides the label. Less than a minute ago,
     * and times in the future from clock skew, are "刚刚"; from {@value #MAX_DAYS_AGO} days on the
     * date is shown.
     */
    public static String getTimeFormatText(long time) {
        if (time <= 0) {
            return "";
        }
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < MAX_DAYS_AGO * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 毫秒时间戳转日期时间 "yyyy-MM-dd HH:mm"（本地时区）
     */
    public static String longTimeToStrDataTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 播放位置（毫秒）转 "mm:ss"，满一小时为 "HH:mm:ss"
     *
     * <p>Negative values (a player that does not know its length yet) show as "00:00".
     */
    public static String longTimeToStrTime(long time) {
        return secToTimeString((int) (Math.max(0, time) / 1000));
    }

    /**
     * 秒数转 "mm:ss"，分钟不进位到小时（例如 4500 秒为 "75:00"）
     */
    public static String secToMinuteTimeString(int second) {
        int sec = Math.max(0, second);
        return twoDigits(sec / 60) + ":" + twoDigits(sec % 60);
    }

    /**
     * 秒数转完整时长 "HH:mm:ss"
     */
    public static String secToTime(int second) {
        int sec = Math.max(0, second);
        return twoDigits(sec / 3600) + ":" + twoDigits(sec % 3600 / 60) + ":" + twoDigits(sec % 60);
    }

    /**
     * 秒数转计时文字 "mm:ss"，满一小时为 "HH:mm:ss"
     */
    public static String secToTimeString(int second) {
        int sec = Math.max(0, second);
        if (sec < 3600) {
            return twoDigits(sec / 60) + ":" + twoDigits(sec % 60);
        }
        return secToTime(sec);
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
