/*
 * Builds a request signature as the MD5 of the data, the timestamp and a fixed key, joined in that
 * order.
 */
package com.zalritro.qxzsh.utils;

import com.ty.baselibrary.utils.MD5Utils;

public class SignaUtil {
    public static String sign(String data, String currentTime) {
        synchronized (SignaUtil.class) {
            return MD5Utils.getMD5String(data + currentTime + "YOUR_SIGN_KEY");
        }
    }
}
