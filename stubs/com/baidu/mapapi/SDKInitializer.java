// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.SDKInitializer): no map engine or key check runs here; it
// records that the SDK was initialised and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context appContext) { context = appContext.getApplicationContext(); }

    public static void setCoordType(CoordType type) { coordType = type; }

    public static CoordType getCoordType() { return coordType; }
}
