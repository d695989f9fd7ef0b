// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Marker): a marker kept by the AMap stand-in with its values.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

public final class Marker extends BasePointOverlay {
    private final AMap map;
    private LatLng position;
    private String title, snippet;
    private Object object;
    private boolean visible;
    private int period;

    /**
     * Only position, title, snippet and period come from the options; the icon, anchor,
     * draggability and z-index are dropped, though the real marker uses them.
     */
    public Marker(AMap map, MarkerOptions o) {
        this.map = map;
        position = o.position;
        title = o.title;
        snippet = o.snippet;
        visible = true;
        period = o.period;
    }

    @Override public LatLng getPosition() { return position; }

    @Override public void setPosition(LatLng position) { this.position = position; }

    /** Fixes the marker at a screen pixel: its position is the map point under it now. */
    public void setPositionByPixels(int x, int y) { position = map.getProjection().fromScreenLocation(new Point(x, y)); }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }

    public void setSnippet(String snippet) { this.snippet = snippet; }

    public Object getObject() { return object; }

    public void setObject(Object object) { this.object = object; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public void setPeriod(int period) { this.period = period; }

    public void showInfoWindow() { map.showInfoWindow(this); }

    public void hideInfoWindow() { map.hideInfoWindow(this); }

    public boolean isInfoWindowShown() { return map.isInfoWindowShown(this); }

    @Override public void remove() {
        hideInfoWindow();
        map.removeOverlay(this);
    }
}
