// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.Overlay): a thing on the map, with the app's extra data.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    final BaiduMap map;
    private Bundle extraInfo;

    Overlay(BaiduMap map) { this.map = map; }

    public Bundle getExtraInfo() { return extraInfo; }

    public void setExtraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; }

    public void remove() { map.overlays.remove(this); }
}
