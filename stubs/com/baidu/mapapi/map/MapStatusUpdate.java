// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.MapStatusUpdate): a new map status to apply.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) { this.status = status; }
}
