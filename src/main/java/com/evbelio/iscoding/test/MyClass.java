/*
 * Prints the value MD5Utils.getMd5 returns for the string "abc" to standard output, with no
 * trailing newline.
 */
package com.evbelio.iscoding.test;

import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.MD5Utils;

public class MyClass {
    public static void main(String args[]) {
        System.out.print(MD5Utils.getMd5("abc"));
    }
}
