// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.BasePointOverlay): a point on the map that MovingPointOverlay moves.
package com.amap.api.maps.model;

public abstract class BasePointOverlay {
    public abstract LatLng getPosition();

    public abstract void setPosition(LatLng position);

    public abstract void remove();
}
