// Stand-in for AMap location SDK 5.x (com.amap.api.location.AMapLocationClient): there is no GPS, cell or Wi-Fi
// locating here, so a started client delivers no fix, unless a test has set one with setTestLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation testLocation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {}

    /** Tests only: the fix every started client delivers (once a start) and the map's my-location dot shows. */
    public static void setTestLocation(AMapLocation location) { testLocation = location; }

    public static AMapLocation getTestLocation() { return testLocation; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    /**
     * Each start delivers the test fix once and ignores the option's interval and once-only
     * setting, whereas the SDK keeps delivering fixes at the interval unless onceLocation is set.
     */
    public void startLocation() {
        AMapLocation fix = testLocation;
        if (fix != null) handler.post(() -> { if (listener != null) listener.onLocationChanged(fix); });
    }

    public void stopLocation() { handler.removeCallbacksAndMessages(null); }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
