/*
 * Sums file lengths under the app's internal and external cache directories and formats the total
 * in 1024-based units. It can also recursively delete everything inside both directories while
 * keeping the directories themselves. A null or missing directory counts as zero and is skipped.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class CleanCacheUtil {

    /**
     * Total size of both cache directories, e.g. "0K", "12.5KB", "3.27MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file adds its length, and a directory adds its children's sizes recursively.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before it is deleted, because File.delete removes a
                // directory only when it is empty.
                deleteContents(child);
                child.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        // For example, 12800 bytes is 12.5 KB and shows as "12.5KB", while anything under 1024
        // bytes shows as "0K".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return round(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return round(mb) + "MB";
        }
        return round(gb) + "GB";
    }

    private static String round(double value) {
        // Rounds half up to two decimals and then strips trailing zeros: 3.2666 gives "3.27" and
        // 2.0 gives "2".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
