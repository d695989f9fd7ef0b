// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.BaiduMap): nothing is drawn; it keeps the overlays,
// map status, my-location data, info window and listeners the app sets. The info window's view is shown on the
// MapView; a tap on the MapView reaches the marker within 24dp of it (Web-Mercator maths around the map status), else
// the map.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** The overlays on the map, in the order they were added. */
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().target(new LatLng(39.914935, 116.403119)).zoom(12).build();
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private InfoWindow infoWindow;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    final MapView view;

    BaiduMap(MapView view) { this.view = view; }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create(this);
        overlays.add(overlay);
        return overlay;
    }

    public void removeOverLays(List<Overlay> list) { overlays.removeAll(list); }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    public void setMapStatus(MapStatusUpdate update) { status = update.status; }

    /**
     * The new status applies at once, with no animation. The SDK moves the camera there over time.
     */
    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setMyLocationData(MyLocationData data) { myLocationData = data; }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { myLocationConfiguration = configuration; }

    /** What the map holds (the SDK draws it and has no such getter; here a test reads it). */
    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    public MapStatus getMapStatus() { return status; }

    public Projection getProjection() { return new Projection(this); }

    /**
     * The window's position and yOffset are ignored. Its view goes to the MapView's top-left
     * corner rather than over its point, as the SDK would place it.
     */
    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (window.view.getParent() != null) ((ViewGroup) window.view.getParent()).removeView(window.view);
        view.addView(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = null;
    }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    /** A tap on the view at (x, y): the marker within 24dp, else the map. */
    void tap(float x, float y) {
        float slop = 24 * view.getResources().getDisplayMetrics().density;
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) continue;
            Point p = projection.toScreenLocation(((Marker) overlays.get(i)).getPosition());
            if (Math.hypot(p.x - x, p.y - y) < slop) {
                if (markerClickListener != null) markerClickListener.onMarkerClick((Marker) overlays.get(i));
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }
}
