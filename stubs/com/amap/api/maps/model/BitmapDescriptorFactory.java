// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptorFactory): see BitmapDescriptor.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The SDK's defaultMarker, fromPath and fromFile are not offered in this stub.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(resId); }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return bitmap == null ? null : new BitmapDescriptor(bitmap); }

    public static BitmapDescriptor fromView(View view) { return new BitmapDescriptor(view); }

    public static BitmapDescriptor fromAsset(String path) { return new BitmapDescriptor(path); }
}
