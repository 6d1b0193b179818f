package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class RexUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits, starting with 1 and then 3 to 9.
     */
    public static boolean isMobileNO(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }
}
