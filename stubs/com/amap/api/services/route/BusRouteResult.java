// Stand-in for AMap search SDK 7.x (com.amap.api.services.route.BusRouteResult): no bus route is searched here.
package com.amap.api.services.route;

public class BusRouteResult {
    private final RouteSearch.BusRouteQuery query;

    public BusRouteResult(RouteSearch.BusRouteQuery query) { this.query = query; }

    public RouteSearch.BusRouteQuery getBusQuery() { return query; }
}
