/*
 * Tells whether the payment client's package is installed: looking up its package info either
 * succeeds, giving true, or throws NameNotFoundException, giving false.
 */
package com.zalritro.qxzsh.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 支付宝客户端
 */
public class AlipayUtils {

    public static boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
