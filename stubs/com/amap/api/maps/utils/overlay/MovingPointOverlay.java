// Stand-in for AMap 3D map SDK (com.amap.api.maps.utils.overlay.MovingPointOverlay): moves a marker along the points
// at an even speed over the total duration, in 16 ms steps on the main looper, telling the listener the distance left.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK class, this stub has no getPosition, getIndex or resetIndex, and it neither
 * stores nor uses the AMap passed to its constructor.
 */
public class MovingPointOverlay {
    public interface MoveListener { void move(double distance); }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BasePointOverlay overlay;
    private final List<LatLng> points = new ArrayList<>();
    private double total;
    private long durationMs = 10000, doneMs, startedAt = -1;
    private MoveListener listener;
    private final Runnable step = this::step;

    public MovingPointOverlay(AMap map, BasePointOverlay overlay) { this.overlay = overlay; }

    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        this.points.addAll(points);
        total = 0;
        for (int i = 1; i < points.size(); i++) total += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        doneMs = 0;
        if (!points.isEmpty()) overlay.setPosition(points.get(0));
    }

    /** Seconds for the whole line. */
    public void setTotalDuration(int seconds) { durationMs = seconds * 1000L; }

    public void setMoveListener(MoveListener listener) { this.listener = listener; }

    public void startSmoothMove() {
        if (points.size() < 2 || startedAt >= 0) return;
        startedAt = SystemClock.uptimeMillis() - doneMs;
        handler.post(step);
    }

    public void stopMove() {
        if (startedAt >= 0) doneMs = SystemClock.uptimeMillis() - startedAt;
        startedAt = -1;
        handler.removeCallbacks(step);
    }

    public void removeMarker() { overlay.remove(); }

    public void destroy() {
        stopMove();
        listener = null;
    }

    private void step() {
        long elapsed = Math.min(SystemClock.uptimeMillis() - startedAt, durationMs);
        double left = total * (1 - (durationMs == 0 ? 1 : (double) elapsed / durationMs)), along = total - left;
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1), b = points.get(i);
            double d = AMapUtils.calculateLineDistance(a, b);
            if (along <= d || i == points.size() - 1) {
                double t = d == 0 ? 1 : Math.min(1, along / d);
                overlay.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t));
                break;
            }
            along -= d;
        }
        if (listener != null) listener.move(left);
        if (elapsed < durationMs) handler.postDelayed(step, 16);
        else {
            startedAt = -1;
            doneMs = 0;
        }
    }
}
