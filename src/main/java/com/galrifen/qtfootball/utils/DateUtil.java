package com.galrifen.qtfootball.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Parses the text with the given pattern, e.g. "yyyy-MM-dd HH:mm:ss". Null or text that does
     * not match gives null.
     */
    public static Date stringtoDate(String strDate, String pattern) {
        if (strDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats the date with the given pattern, e.g. "MM月dd日". A null date gives "".
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getCurrDate(String pattern) {
        return dateToString(new Date(), pattern);
    }

    /**
     * Whole hours from date2 to date1, e.g. 49 when date1 is two days and one hour later. A null
     * date2 counts as the epoch, so it gives a large value.
     */
    public static long hourDiff(Date date1, Date date2) {
        long time2 = date2 == null ? 0L : date2.getTime();
        return (date1.getTime() - time2) / (60L * 60L * 1000L);
    }
}
