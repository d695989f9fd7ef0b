// Stand-in for AMap 3D map SDK (com.amap.api.maps.UiSettings): keeps the settings; no controls are drawn.
package com.amap.api.maps;

/**
 * Unlike the SDK class, this stub has no setCompassEnabled or setScaleControlsEnabled.
 */
public class UiSettings {
    private boolean zoomControls = true, rotateGestures = true, scaleByMapCenter, myLocationButton;

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public boolean isRotateGesturesEnabled() { return rotateGestures; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public boolean isGestureScaleByMapCenter() { return scaleByMapCenter; }

    public void setGestureScaleByMapCenter(boolean enabled) { scaleByMapCenter = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
}
