// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.BaiduMap): nothing is drawn; it keeps the overlays,
// map status, my-location data, info window and listeners the app sets.
package com.baidu.mapapi.map;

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
        infoWindow = null;
    }

    public void setMapStatus(MapStatusUpdate update) { status = update.status; }

    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setMyLocationData(MyLocationData data) { myLocationData = data; }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { myLocationConfiguration = configuration; }

    public void showInfoWindow(InfoWindow window) { infoWindow = window; }

    public void hideInfoWindow() { infoWindow = null; }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
}
