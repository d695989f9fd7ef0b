// Stand-in for AMap 3D map SDK (com.amap.api.maps.AMap): no tiles are drawn (the renderer is native code). It keeps the
// overlays, camera, map type and listeners the app sets, moves the camera with Web-Mercator maths and calls the
// camera/loaded/location listeners on the main looper the way the SDK does. The info window's view is shown on the
// MapView.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NAVI = 4;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final View view;
    /** Markers, polylines, polygons and circles on the map, in the order they were added. */
    final List<Object> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private final List<OnMapLoadedListener> loadedListeners = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    Point pointToCenter;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private OnMyLocationChangeListener myLocationListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolylineClickListener polylineClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;

    AMap(View view) { this.view = view; }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener { void onMapLoaded(); }

    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }

    public interface OnMapClickListener { void onMapClick(LatLng latLng); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }

    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public Projection getProjection() { return projection; }

    public UiSettings getUiSettings() { return uiSettings; }

    public CameraPosition getCameraPosition() { return camera; }

    /** Listeners hear of a change only: moving to where the camera is, or to no point, changes nothing. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition moved = update.apply(this);
        if (moved.target == null || moved.equals(camera)) return;
        camera = moved;
        MAIN.post(() -> {
            for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) {
                l.onCameraChange(moved);
                l.onCameraChangeFinish(moved);
            }
        });
    }

    /**
     * The camera jumps at once and listeners get one change plus one finish, whereas the SDK
     * animates the move, calling onCameraChange along the way before onCameraChangeFinish.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public void setPointToCenter(int x, int y) { pointToCenter = new Point(x, y); }

    public Marker addMarker(MarkerOptions options) { return add(new Marker(this, options)); }

    public Polyline addPolyline(PolylineOptions options) { return add(new Polyline(this, options)); }

    public Polygon addPolygon(PolygonOptions options) { return add(new Polygon(this, options)); }

    public Circle addCircle(CircleOptions options) { return add(new Circle(this, options)); }

    private <T> T add(T overlay) {
        overlays.add(overlay);
        return overlay;
    }

    /** The markers on the map (the SDK gives those on screen; here none is out of sight). */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Object o : overlays) if (o instanceof Marker) markers.add((Marker) o);
        return markers;
    }

    /** Takes one overlay off the map (what its remove() does). */
    public void removeOverlay(Object overlay) { overlays.remove(overlay); }

    /** Removes every overlay (the SDK keeps the my-location dot, which is not an overlay here). */
    public void clear() {
        overlays.clear();
        hideInfoWindow(infoWindowMarker);
    }

    public int getMapType() { return mapType; }

    public void setMapType(int mapType) { this.mapType = mapType; }

    /** No buildings are drawn here. */
    public void showBuildings(boolean show) {}

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /** With a LocationSource the map activates it; without one it has only the fix set on AMapLocationClient. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) locationSource.activate(this::myLocationChanged);
            else locationSource.deactivate();
        } else if (enabled && AMapLocationClient.getTestLocation() != null) {
            MAIN.post(() -> myLocationChanged(AMapLocationClient.getTestLocation()));
        }
    }

    private void myLocationChanged(Location location) {
        if (myLocationEnabled && myLocationListener != null) myLocationListener.onMyLocationChange(location);
    }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public void setLocationSource(LocationSource source) { locationSource = source; }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationListener = l; }

    public void setOnCameraChangeListener(OnCameraChangeListener l) {
        cameraListeners.clear();
        addOnCameraChangeListener(l);
    }

    public void addOnCameraChangeListener(OnCameraChangeListener l) { if (l != null) cameraListeners.add(l); }

    public void setOnMapLoadedListener(OnMapLoadedListener l) {
        loadedListeners.clear();
        addOnMapLoadedListener(l);
    }

    public void addOnMapLoadedListener(OnMapLoadedListener l) { if (l != null) loadedListeners.add(l); }

    void loaded() { for (OnMapLoadedListener l : new ArrayList<>(loadedListeners)) l.onMapLoaded(); }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    public void setOnPolylineClickListener(OnPolylineClickListener l) { polylineClickListener = l; }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListener = l; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /** The marker whose info window is shown: the adapter's view for it is built as the SDK does. */
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(infoWindowMarker);
        infoWindowMarker = marker;
        if (infoWindowAdapter == null) return;
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        if (window == null || !(view instanceof ViewGroup)) return;
        // The window view is added to the MapView as a plain child with no offset, whereas the SDK
        // draws it anchored above the marker.
        if (window.getParent() != null) ((ViewGroup) window.getParent()).removeView(window);
        ((ViewGroup) view).addView(window);
        infoWindowView = window;
    }

    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker != marker) return;
        infoWindowMarker = null;
        if (infoWindowView != null) ((ViewGroup) view).removeView(infoWindowView);
        infoWindowView = null;
    }

    public boolean isInfoWindowShown(Marker marker) { return infoWindowMarker == marker; }

    /** A tap on the view at (x, y): a visible marker within 24dp, else the map. */
    void tap(float x, float y) {
        float slop = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Object o = overlays.get(i);
            if (!(o instanceof Marker) || !((Marker) o).isVisible()) continue;
            Point p = projection.toScreenLocation(((Marker) o).getPosition());
            if (Math.hypot(p.x - x, p.y - y) < slop) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick((Marker) o)) ((Marker) o).showInfoWindow();
                return;
            }
        }
        hideInfoWindow(infoWindowMarker);
        if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }
}
