/*
 * Turns dates into display strings, and reads a data object's time field into a Date, accepting
 * either digit-only timestamps or text in the object's own pattern or the default one.
 */
package com.briberen.generalibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的解析与显示
 */
public class DateUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * 按 pattern 格式化；pattern 为空时显示相对时间：刚刚、N分钟前、N小时前，今年内 "MM-dd HH:mm"，
     * 更早 "yyyy-MM-dd"。date 为 null 时返回 ""。
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) return "";
        if (!TextUtils.isEmpty(pattern)) {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        }
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        // Example: 90 s gives 1分钟前, and 3 h 10 min gives 3小时前. A negative difference, meaning a
        // future date, skips all three cases and goes on to the date format.
        if (diff >= 0 && diff < MINUTE) return "刚刚";
        if (diff >= MINUTE && diff < HOUR) return (diff / MINUTE) + "分钟前";
        if (diff >= HOUR && diff < 24 * HOUR) return (diff / HOUR) + "小时前";
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTime(date);
        // Compares calendar years in the default time zone, so a date from last December shows as
        // yyyy-MM-dd even if it is only two days old.
        return new SimpleDateFormat(c.get(Calendar.YEAR) == year ? "MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 数据的时间；全是数字时按时间戳（10 位为秒，否则毫秒），否则按数据给的格式解析。无法解析时返回 null。
     */
    public static Date getDataDate(IDataDate data) {
        if (data == null) return null;
        String time = data.getTime();
        if (TextUtils.isEmpty(time)) return null;
        time = time.trim();
        if (time.matches("\\d+")) {
            try {
                long t = Long.parseLong(time);
                // Exactly 10 digits counts as seconds, so 1500000000 becomes 1500000000000 ms; 13
                // digits stay as milliseconds.
                return new Date(time.length() == 10 ? t * 1000 : t);
            } catch (NumberFormatException e) {
                // Reached when the digits are too many to fit in a long.
                return null;
            }
        }
        String pattern = TextUtils.isEmpty(data.getDatePattern()) ? DEFAULT_PATTERN : data.getDatePattern();
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            // Text that does not match the pattern gives null; parse also accepts extra trailing
            // text after a matching prefix.
            return null;
        }
    }
}
