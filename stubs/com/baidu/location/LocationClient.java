// Stand-in for Baidu Location SDK 7.x-9.x (com.baidu.location.LocationClient): there is no GPS, cell or Wi-Fi
// locating here, so a started client delivers no fix, unless a test has set one with setTestLocation.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation testLocation;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {}

    /** Tests only: the fix every started client delivers (once a start). */
    public static void setTestLocation(BDLocation location) { testLocation = location; }

    public LocationClientOption getLocOption() { return option; }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }

    /**
     * The scan span in the option is ignored, so at most one fix comes per start. The SDK instead
     * locates again every scan span of 1000 ms or more.
     */
    public void start() {
        started = true;
        BDLocation fix = testLocation;
        if (fix != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!started) return;
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
            });
        }
    }

    /** A stopped client delivers no pending fix. */
    public void stop() { started = false; }
}
