package com.evbelio.iscoding.vientianeshoppingmall.lib.http;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * The upload manager of the app's photos. The setting vsm.qiniu_upload names an upload host
 * (host:port) to send them to instead of the zone that Qiniu looks up for the bucket.
 */
public class QiNiuUpload {
    public static UploadManager newUploadManager() {
        String host = System.getProperty("vsm.qiniu_upload");
        if (host == null) {
            return new UploadManager();
        }
        return new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{host})).build());
    }
}
