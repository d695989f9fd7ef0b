// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.BitmapDescriptor): names an image (resource id, Bitmap or
// asset path); nothing draws it here.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private Object source;

    BitmapDescriptor(Object source) { this.source = source; }

    public void recycle() {
        if (source instanceof Bitmap) ((Bitmap) source).recycle();
        source = null;
    }
}
