/*
 * Static helpers that report screen size through DensityUtil, the OS release string and a device
 * identifier built from Build hardware fields plus the secure ANDROID_ID.
 */
package com.ty.baselibrary.utils;

import android.os.Build;
import android.provider.Settings;

import com.ty.baselibrary.common.BaseApplication;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    public static int getScreenWidth() {
        return DensityUtil.getScreenWidth();
    }

    public static int getScreenHeight() {
        return DensityUtil.getScreenHeight();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 由设备的硬件信息和 ANDROID_ID 得出的固定标识（同型号的设备也各不相同）
     */
    public static String getUniqueID() {
        String info = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
                + Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // nameUUIDFromBytes hashes with MD5 into a version-3 UUID, so the same input always gives
        // the same id; a null ANDROID_ID is concatenated as the text null.
        return UUID.nameUUIDFromBytes(info.getBytes()).toString();
    }
}
