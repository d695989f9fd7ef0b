// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptor): names the image of a marker (a resource
// id, a Bitmap, a View or an asset path); nothing draws it here.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final Object source;

    BitmapDescriptor(Object source) { this.source = source; }
}
