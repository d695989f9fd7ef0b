// Stand-in for AMap search SDK 7.x (com.amap.api.services.route.DrivePath): a driving route; none is planned here.
package com.amap.api.services.route;

public class DrivePath {}
