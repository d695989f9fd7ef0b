// Stand-in for AMap search SDK 7.x (com.amap.api.services.route.WalkRouteResult): the query and its paths (none here).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult {
    private final RouteSearch.WalkRouteQuery query;
    private final List<WalkPath> paths = new ArrayList<>();

    public WalkRouteResult(RouteSearch.WalkRouteQuery query) { this.query = query; }

    public RouteSearch.WalkRouteQuery getWalkQuery() { return query; }

    public List<WalkPath> getPaths() { return paths; }
}
