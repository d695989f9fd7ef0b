/*
 * setPoints loads the track and sums its segment lengths. startSmoothMove records a start time
 * adjusted by the milliseconds already played and posts step, which reschedules itself every 16 ms
 * until the elapsed time reaches the duration. Progress is driven by time: the distance covered is
 * the elapsed fraction of the total, and step walks the segments to find where that distance
 * falls. startedAt doubles as the running flag, negative when stopped. doneMs and lastIndex carry
 * state across stops and restarts.
 */
package com.zalritro.qxzsh.ui.activity.map;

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
 * Moves a marker along the track points at an even speed over the total duration (16 ms steps on
 * the main looper). Each step tells the listener the distance left (0 at the end), the index of the
 * last track point passed, how far (0..1) the marker is on from it towards the next one, and how
 * many track points were passed since the last step (with setWaitDrawBooleans, only the points
 * whose flag is true count). stopMove keeps the position; startSmoothMove goes on from there.
 */
public class CustomMovingPointOverlay {
    public interface MoveListener {
        void move(double distance, int index, float percent, boolean hasPassedPoints, int passedCount);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BasePointOverlay marker;
    private final List<LatLng> points = new ArrayList<>();
    private float totalDistance;
    /**
     * Defaults to 10 seconds until setTotalDuration is called.
     */
    private int totalDuration = 10;
    /**
     * startedAt is -1 while stopped; otherwise it is the uptime at which the move would have begun
     * had it never paused. doneMs holds the milliseconds already played while stopped.
     */
    private long doneMs, startedAt = -1;
    private boolean[] waitDrawBooleans;
    private int lastIndex;
    private MoveListener moveListener;
    /**
     * A single Runnable instance is kept, so removeCallbacks in stopMove cancels exactly the
     * pending step.
     */
    private final Runnable step = this::step;

    public CustomMovingPointOverlay(AMap map, BasePointOverlay marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        // Stopping first cancels any pending step. doneMs and lastIndex are then reset, so the
        // next start begins at the first point.
        stopMove();
        this.points.clear();
        this.points.addAll(points);
        totalDistance = 0;
        // Sums the straight-line distances in metres between neighbours: points 100 m and then 50
        // m apart give 150.
        for (int i = 1; i < points.size(); i++) {
            totalDistance += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        doneMs = 0;
        lastIndex = 0;
        if (!points.isEmpty()) {
            marker.setPosition(points.get(0));
        }
    }

    /**
     * One flag per track point: true for a point to be reported when passed.
     */
    public void setWaitDrawBooleans(boolean[] waitDrawBooleans) {
        this.waitDrawBooleans = waitDrawBooleans;
    }

    /**
     * Length of the track in metres.
     */
    public float getTotalDistance() {
        return totalDistance;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    /**
     * Seconds for the whole track.
     */
    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public boolean isMovingStatus() {
        return startedAt >= 0;
    }

    public void startSmoothMove() {
        // Fewer than two points give nothing to move along, and a second call while running is
        // ignored.
        if (points.size() < 2 || startedAt >= 0) {
            return;
        }
        // Subtracting doneMs resumes where stopMove left off: with 4000 ms already played, the
        // first step sees elapsed 4000.
        startedAt = SystemClock.uptimeMillis() - doneMs;
        handler.post(step);
    }

    public void stopMove() {
        if (startedAt >= 0) {
            // Saves the time played so far before the running flag is cleared.
            doneMs = SystemClock.uptimeMillis() - startedAt;
        }
        startedAt = -1;
        handler.removeCallbacks(step);
    }

    public void removeMarker() {
        marker.remove();
    }

    public void destroy() {
        stopMove();
        moveListener = null;
    }

    private void step() {
        // Example: with a total of 1000 m, a duration of 10 s and 2500 ms elapsed, left is 750 m
        // and along is 250 m. elapsed is capped at the duration, so left never drops below 0, and
        // a zero duration counts as finished at once.
        long durationMs = totalDuration * 1000L;
        long elapsed = Math.min(SystemClock.uptimeMillis() - startedAt, durationMs);
        double left = totalDistance * (1 - (durationMs == 0 ? 1 : (double) elapsed / durationMs));
        double along = totalDistance - left;
        int index = points.size() - 1;
        float percent = 0;
        // With segments of 100 m and 200 m and along at 250, the first pass subtracts 100, leaving
        // 150 < 200, so index is 1 and percent is 0.75. Zero-length segments from duplicate points
        // are skipped, since along < 0 never holds. If along passes every segment, index stays at
        // the last point with percent 0.
        for (int i = 0; i < points.size() - 1; i++) {
            double d = AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
            if (along < d) {
                index = i;
                percent = (float) (along / d);
                break;
            }
            along -= d;
        }
        // The position is a linear blend of latitude and longitude between the two points. At the
        // last point, a and b are the same point.
        LatLng a = points.get(index), b = points.get(Math.min(index + 1, points.size() - 1));
        marker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * percent,
                a.longitude + (b.longitude - a.longitude) * percent));
        int passed = 0;
        // Counts the points after the last reported index up to the current one, so each point is
        // counted once per run. With flags set, only true entries inside the array count, and
        // point 0 is never counted.
        for (int i = lastIndex + 1; i <= index; i++) {
            if (waitDrawBooleans == null || (i < waitDrawBooleans.length && waitDrawBooleans[i])) {
                passed++;
            }
        }
        lastIndex = Math.max(lastIndex, index);
        boolean finished = elapsed >= durationMs;
        // At the end, the state resets so the next startSmoothMove replays from the first point.
        if (finished) {
            startedAt = -1;
            doneMs = 0;
            lastIndex = 0;
        }
        if (moveListener != null) {
            moveListener.move(finished ? 0 : left, index, percent, passed > 0, passed);
        }
        // The startedAt check stops rescheduling if the listener called stopMove during this step.
        if (!finished && startedAt >= 0) {
            handler.postDelayed(step, 16);
        }
    }
}
