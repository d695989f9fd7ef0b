// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.utils.LogUtil): logs to android.util.Log.
package com.baidu.ocr.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
