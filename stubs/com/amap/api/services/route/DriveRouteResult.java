// Stand-in for AMap search SDK 7.x (com.amap.api.services.route.DriveRouteResult): the ends and the paths (none here).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {
    private final RouteSearch.FromAndTo fromAndTo;
    private final List<DrivePath> paths = new ArrayList<>();

    public DriveRouteResult(RouteSearch.FromAndTo fromAndTo) { this.fromAndTo = fromAndTo; }

    public List<DrivePath> getPaths() { return paths; }

    public LatLonPoint getStartPos() { return fromAndTo.getFrom(); }

    public LatLonPoint getTargetPos() { return fromAndTo.getTo(); }
}
