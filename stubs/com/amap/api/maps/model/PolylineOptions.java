// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.PolylineOptions): the points and look of a new Polyline.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10;
    int color = 0xff000000;
    List<Integer> colorValues;
    boolean gradient, visible = true;
    BitmapDescriptor customTexture;

    public PolylineOptions add(LatLng... points) { this.points.addAll(Arrays.asList(points)); return this; }

    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions colorValues(List<Integer> colors) { colorValues = colors; return this; }

    public PolylineOptions useGradient(boolean gradient) { this.gradient = gradient; return this; }

    public PolylineOptions visible(boolean visible) { this.visible = visible; return this; }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) { customTexture = texture; return this; }

    /**
     * Of the SDK class's getters, only this one exists in this stub. It returns the list the
     * options hold, so adding to that list adds points.
     */
    public List<LatLng> getPoints() { return points; }
}
