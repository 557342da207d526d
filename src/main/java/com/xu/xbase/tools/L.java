/*
 * Logs error-level messages under the fixed tag xbase.
 */
package com.xu.xbase.tools;

import android.util.Log;

public class L {
    private static final String TAG = "xbase";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
