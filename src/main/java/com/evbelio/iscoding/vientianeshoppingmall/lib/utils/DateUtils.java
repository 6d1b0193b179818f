package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates and Unix timestamps (seconds).
 */
public class DateUtils {

    /**
     * The current Unix time in seconds, as sent in the requests' "time" field.
     */
    public static long getUnixStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * A Unix time in seconds as "yyyy.MM.dd".
     */
    public static String timeStampToStrDian(long timeStamp) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(timeStamp * 1000));
    }

    public static Date stringToDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(date);
    }
}
