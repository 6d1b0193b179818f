/*
 * Feeds each signing certificate's bytes, in the order the package manager returns them, into one
 * MD5 digest. The digest is returned as lower-case hex through MD5Utils.hex.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The "sign" that requests carry: the MD5 of the certificates that the app is signed with.
 */
public class GetKeySignUtils {
    public static String getKeySignUtils(Context context) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    md5.update(signature.toByteArray());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup the error is only logged, and the digest of no input is returned,
            // so a 32-digit string still comes back.
            LogUtil.e(e.getMessage());
        }
        return MD5Utils.hex(md5.digest());
    }
}
