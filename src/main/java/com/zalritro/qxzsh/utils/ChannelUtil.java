/*
 * Reads the CHANNEL string from this application's manifest meta-data and returns official
 * whenever the package lookup fails or no string is found.
 */
package com.zalritro.qxzsh.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号：取清单 meta-data "CHANNEL"，没有时为 "official"
 */
public class ChannelUtil {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; getString also yields null
            // for a value that is not a String, such as a purely numeric channel.
            String channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
            return channel == null ? "official" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "official";
        }
    }
}
