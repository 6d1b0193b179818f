/*
 * Hashes a text's UTF-8 bytes with MD5 and formats digests as hex. hex is package-visible and is
 * also used by GetKeySignUtils.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text, as 32 lower-case hex digits.
 */
public class MD5Utils {
    public static String getMd5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes at two digits, so -1 prints as ff rather than
            // ffffffff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
