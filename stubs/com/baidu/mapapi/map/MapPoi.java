// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.MapPoi): a place label clicked on the map; only the type
// is used (nothing is drawn, so no label is clicked).
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {}
}
