/*
 * Finds an img folder under the app's external files directory, falling back to internal storage,
 * and creates it when needed. The path helper builds on that folder.
 */
package com.ty.baselibrary.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用的图片缓存目录
 */
public class SDCardUtil {

    /**
     * 创建并返回缓存目录，无法创建时返回 null
     */
    public static File initAppSDCardPath(Context context) {
        // getExternalFilesDir can return null when shared storage is unavailable, which is why
        // getFilesDir is the fallback.
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "img");
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /**
     * 缓存目录路径，以 / 结尾
     */
    public static String getSDCardImgCachePath(Context context) {
        File dir = initAppSDCardPath(context);
        // A null directory becomes an empty string.
        return dir == null ? "" : dir.getAbsolutePath() + File.separator;
    }
}
