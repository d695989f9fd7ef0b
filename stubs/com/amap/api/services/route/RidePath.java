// Stand-in for AMap search SDK 7.x (com.amap.api.services.route.RidePath): a riding route; none is planned here.
package com.amap.api.services.route;

public class RidePath {}
