// Stand-in for AMap location SDK 5.x (com.amap.api.location.AMapLocationClientOption): the client's settings, kept.
package com.amap.api.location;

/**
 * Unlike the SDK class, this stub has no getters such as getInterval or isNeedAddress to read
 * these settings back.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true, onceLocation, wifiActiveScan = true, mockEnable;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.mode = mode; return this; }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) { this.needAddress = needAddress; return this; }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; return this; }

    public AMapLocationClientOption setWifiActiveScan(boolean scan) { wifiActiveScan = scan; return this; }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) { this.mockEnable = mockEnable; return this; }

    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }
}
