/*
 * Static helpers for the map code. They convert between the map LatLng type and the search
 * LatLonPoint type, convert GPS coordinates to the map's coordinate system, test for an empty
 * point, and format seconds and meters as Chinese text. The only shared state is a lazily created
 * CoordinateConverter that is reused across conversions.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.zalritro.qxzsh.MyApplication;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AMapServicesUtil {

    public static final String Meter = "米";
    public static final String Kilometer = "公里";
    public static int BUFFER_SIZE = 2048;
    /**
     * Created on the first convertGps2J02 call with the application instance and reused after
     * that. Each call sets its source type and point again before converting.
     */
    private static CoordinateConverter coordinateConverter;

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * Returns a new list in the same order as shapes; an empty input gives an empty list.
     */
    public static ArrayList<LatLng> convertArrList(List<LatLonPoint> shapes) {
        ArrayList<LatLng> lineShapes = new ArrayList<LatLng>();
        for (LatLonPoint latlonpoint : shapes) {
            LatLng llng = convertToLatLng(latlonpoint);
            lineShapes.add(llng);
        }
        return lineShapes;
    }

    /**
     * 转换GPS坐标系到高德坐标系
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static LatLng convertGps2J02(double latitude, double longitude) {
        LatLng sourceLatLng = new LatLng(latitude, longitude);
        if (coordinateConverter == null) {
            coordinateConverter = new CoordinateConverter(MyApplication.getInstance());
        }
        // CoordType.GPS 待转换坐标类型
        coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标点 LatLng类型
        coordinateConverter.coord(sourceLatLng);
        // 执行转换操作
        return coordinateConverter.convert();
    }

    /**
     * 判断是否为空
     */
    public static boolean isEmptyPoint(LatLonPoint point) {
        // Besides null, a point whose latitude or longitude is exactly 0 counts as empty.
        if (point == null || point.getLatitude() == 0 || point.getLongitude() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 把秒转化为时分秒格式的文字描述
     */
    public static String getFriendlyTime(int second) {
        // Worked values: 3661 gives 1小时1分钟. Exactly 3600 is not above 3600, so it falls to the
        // minute branch and gives 60分钟. 59 gives 59秒.
        if (second > 3600) {
            int hour = second / 3600;
            int miniate = (second % 3600) / 60;
            return hour + "小时" + miniate + "分钟";
        }
        if (second >= 60) {
            int miniate = second / 60;
            return miniate + "分钟";
        }
        return second + "秒";
    }

    /**
     * 把米转化为距离的文字描述
     */
    public static String getFriendlyLength(int lenMeter) {
        // Worked values: 12345 gives 12公里, truncated. 10000 exactly is not above 10 km, so it
        // gives 10.0公里 from the one-decimal branch, as 1234 gives 1.2公里. 234 rounds down to a
        // multiple of 50, giving 200米. 57 rounds down to a multiple of 10, giving 50米. 0 to 9 all
        // give 10米.
        if (lenMeter > 10 * 1000) // 10 km
        {
            int dis = lenMeter / 1000;
            return dis + Kilometer;
        }
        if (lenMeter > 1000) {
            float dis = (float) lenMeter / 1000;
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String dstr = fnum.format(dis);
            return dstr + Kilometer;
        }
        if (lenMeter > 100) {
            int dis = lenMeter / 50 * 50;
            return dis + Meter;
        }
        int dis = lenMeter / 10 * 10;
        if (dis == 0) {
            dis = 10;
        }
        return dis + Meter;
    }

}
