// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.CoordType): the coordinate systems.
package com.baidu.mapapi;

public enum CoordType { BD09LL, GCJ02 }
