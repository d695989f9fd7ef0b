// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.BitmapDescriptorFactory): see BitmapDescriptor.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(resId); }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return bitmap == null ? null : new BitmapDescriptor(bitmap); }

    public static BitmapDescriptor fromAsset(String path) { return new BitmapDescriptor(path); }
}
