// Stand-in for AMap search SDK 7.x (com.amap.api.services.route.RideRouteResult): the ends and the paths (none here).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RideRouteResult {
    private final RouteSearch.FromAndTo fromAndTo;
    private final List<RidePath> paths = new ArrayList<>();

    public RideRouteResult(RouteSearch.FromAndTo fromAndTo) { this.fromAndTo = fromAndTo; }

    public List<RidePath> getPaths() { return paths; }

    public LatLonPoint getStartPos() { return fromAndTo.getFrom(); }

    public LatLonPoint getTargetPos() { return fromAndTo.getTo(); }
}
