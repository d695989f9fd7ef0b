// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.OverlayOptions): what BaiduMap.addOverlay makes an overlay of.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create(BaiduMap map);
}
