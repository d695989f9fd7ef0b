// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.Polygon): only the type is used (no polygon is added).
package com.baidu.mapapi.map;

public final class Polygon extends Overlay {
    private Polygon(BaiduMap map) { super(map); }
}
