/*
 * Stand-in for the vendored ZXing scanner module's CaptureActivity (a camera scanner, a device; its
 * module is not in the tree): there is no camera to scan with, so it closes at once with no result.
 */
package com.google.zxing.client.android.decode;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
