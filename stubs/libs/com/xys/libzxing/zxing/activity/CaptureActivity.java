// Stand-in for libzxing's CaptureActivity, written for this project. Scanning needs a device
// camera: it scans nothing and finishes at once with RESULT_CANCELED, so no code is returned.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    /** Result code a successful scan would carry, with the text under the extra "result". */
    public static final int CAPTURE_ACTIVITY = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
