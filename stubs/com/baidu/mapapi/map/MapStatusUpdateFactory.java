// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.MapStatusUpdateFactory).
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {}

    public static MapStatusUpdate newMapStatus(MapStatus status) { return new MapStatusUpdate(status); }
}
