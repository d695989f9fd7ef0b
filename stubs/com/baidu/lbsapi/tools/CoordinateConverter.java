// Stand-in for Baidu Panorama SDK 2.x (com.baidu.lbsapi.tools.CoordinateConverter): GCJ-02 to Baidu's BD-09 by the
// published BD-09 formula.
package com.baidu.lbsapi.tools;

public class CoordinateConverter {
    public enum COOR_TYPE { COOR_TYPE_GCJ02 }

    public static Point converter(COOR_TYPE type, Point gcj) {
        double xPi = Math.PI * 3000.0 / 180.0, x = gcj.x, y = gcj.y;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        return new Point(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }
}
