/*
 * Logging shortcuts over android.util.Log: d always uses the fixed TAG, while i takes the caller's
 * tag.
 */
package com.ty.baselibrary.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    private static final String TAG = "qxzsh";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
