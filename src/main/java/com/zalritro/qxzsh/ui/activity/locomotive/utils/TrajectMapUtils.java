/*
 * Holds one AMap instance and draws trajectory markers, speed labels and a single highlight circle
 * on it, and fills four speed widgets from one summary bean. Only the circle is kept between
 * calls, so each new circle replaces the previous one. Static helpers average two hex colour
 * strings character by character. Two tier tables turn a total distance and a playback speed into
 * the duration used for a moving-point replay.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.utils;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.zalritro.qxzsh.MyApplication;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.bean.locomotive.AllBean;
import com.zalritro.qxzsh.bean.locomotive.MarkerBean;
import com.zalritro.qxzsh.ui.activity.locomotive.view.ExtraMapSpeedLayout;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TrajectMapUtils {
    private final AMap mAMap;
    private float aMapZoom = 15;
    private int mDetailSiteId = -1;
    /**
     * Last circle drawn by drawSignCircle, kept so the next call can remove it first.
     */
    private Circle circle;



    public TrajectMapUtils(AMap aMap) {
        mAMap = aMap;
    }


    /**
     * Anchor 0.5/0.5 centres the icon on the position rather than pinning its bottom edge.
     */
    public void addLocationMarker(LatLng latLng) {
        mAMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_curlocation))
                        .anchor(0.5f,0.5f)
                        .position(latLng));
    }

    /**
     * 添加一部分图标到集合
     */
    public List<Marker> addMarkersFromResource(List<MarkerBean> allBeans){

        // Null or empty input gives a new empty list and adds nothing to the map.
        if (allBeans == null || allBeans.size() == 0)
            return new ArrayList<>();
        List<Marker> markers = new ArrayList<>();
        for (int i = 0; i < allBeans.size(); i++) {
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .anchor(0.5f,0.5f)
                    .position(allBeans.get(i).getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(allBeans.get(i).getMarkerIcon())));
            if(allBeans.get(i).isStop){
                Log.d("shaqingk", "addMarkersFromResource:----------- ");
            }
            // The bean is attached to its marker so it can be read back from the marker later.
            marker.setObject(allBeans.get(i));
            markers.add(marker);
        }

        return markers;
    }

    /**
     * 添加起点重点和途径点
     */
    public void addStartOrEndOrStopMarker(MarkerBean markerBean){

        // An icon id of -1 is treated as no icon, and the marker is skipped.
        if (markerBean == null || markerBean.getMarkerIcon() == -1){
            Log.e("xlee","addStartOrEnd..MyMarker..");
            return;
        }
        mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f,0.5f)
                .position(markerBean.getLatLng())
                .icon(BitmapDescriptorFactory.fromResource(markerBean.getMarkerIcon())));

    }


    public void addMaxSpeedMarkers(List<AllBean> allBeans) {
        if (allBeans == null || allBeans.size() == 0) return;
            // Only the first bean is drawn; the rest of the list is ignored.
            AllBean bean = allBeans.get(0);
           // The label layout is inflated with the application context and no parent, then
           // rendered into the marker icon as a bitmap.
           View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.trajectory_distance_dialog_map,null);
            TextView tvDistance = view.findViewById(R.id.tvDistance);
            tvDistance.setText(bean.speed+"");
            mAMap.addMarker(new MarkerOptions()
                    .anchor(0.5f,0.8f)
                    .position(bean.getLatLng())
                    .icon(BitmapDescriptorFactory.fromView(view)));
    }


    /**
     * Same label as addMaxSpeedMarkers for a single bean, anchored at 0.9 so the label sits a
     * little higher above the point.
     */
    public void addMaxSpeedMarker(AllBean allBean) {
        if (allBean == null) return;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.trajectory_distance_dialog_map,null);
        TextView tvDistance = view.findViewById(R.id.tvDistance);
        tvDistance.setText(allBean.speed+"");
        mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f,0.9f)
                .position(allBean.getLatLng())
                .icon(BitmapDescriptorFactory.fromView(view)));
    }

    /**
     * 获取两点间的直线距离
     */
    public float getDistance(LatLng startLatLng, LatLng latLng) {
        return AMapUtils.calculateLineDistance(startLatLng, latLng);
    }


    public void moveMap(LatLng latLng, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        mAMap.moveCamera(cameraUpdate);
    }


    interface ImgListener{
        void ImageListner(int id);
    }

    /**
     * 在指定位置绘制半径500米的圆,并移除上一个
     */
    public void drawSignCircle(LatLng latLng){
        // Removing the old circle first keeps at most one circle on the map from this object.
        if (circle != null){
            circle.remove();
        }
        // Radius is 500 metres, and stroke and fill share one colour with alpha 165 of 255.
        CircleOptions circleOptions2 = new CircleOptions()
                .center(latLng)
                .radius(500)
                .strokeColor(Color.argb(165, 202, 231, 218))
                .fillColor(Color.argb(165, 202, 231, 218))
                .strokeWidth(1);
        circle =  mAMap.addCircle(circleOptions2);
    }


    /**
     * Each of the four widgets gets a headline value and a progress step from the same bean. A
     * null bean leaves the layout's visibility unchanged.
     */
    public void setBottomData(LinearLayout linearLayout, ExtraMapSpeedLayout mes_top, ExtraMapSpeedLayout mes_s, ExtraMapSpeedLayout mes_alltime, ExtraMapSpeedLayout mes_averageSpeed, AllBean allBean) {
        if (allBean == null) return;

        linearLayout.setVisibility(View.VISIBLE);
        mes_top.setTopNum(allBean.max_speed);
        mes_top.setProgress(allBean.getMaxSpeedStep());

        mes_s.setTopNum(allBean.miles);
        mes_s.setProgress(allBean.getMileStep());

        mes_alltime.setTopNum(allBean.drivetime);
        mes_alltime.setProgress(allBean.getDriveTimeStep());

        mes_averageSpeed.setTopNum(allBean.avg_speed);
        mes_averageSpeed.setProgress(allBean.getAveSpeedStep());
    }

    /**
     * Both strings need a '#', must be the same length, and must be exactly 7 characters;
     * otherwise the result is an empty string.
     */
    public static String getMiddleColor(String startColor,String endColor){
        if (!startColor.contains("#") || !endColor.contains("#") ||
                startColor.length() != endColor.length() || endColor.length() != 7){
            return "";
        }

        String startColor1 = startColor.replace("#","");
        String endColor1 = endColor.replace("#","");
        StringBuffer newString = new StringBuffer();
        newString.append("#");
        // Each hex digit is averaged on its own, not each two-digit channel, with integer division
        // rounding down. For example, #FF0000 and #0000FF give 7,7,0,0,7,7, which is #770077.
        for (int i = 0; i < startColor1.length(); i++) {
            int cha = (changeHex2Int(String.valueOf(startColor1.charAt(i))) + changeHex2Int(String.valueOf(endColor1.charAt(i))))/2;
            newString.append(changeInt2Hex(""+cha));

        }
        return newString.toString();
    }

    /**
     * Parses one hex character, 0–f, into 0–15.
     */
    private static int changeHex2Int(String Hex){

        return Integer.valueOf((new BigInteger(Hex, 16)).toString());

    }

    /**
     * Turns a decimal string back into lowercase hex; for values 0–15 this is one digit, which
     * keeps the output at 7 characters.
     */
    private static String changeInt2Hex (String Int){

        return Integer.toHexString(Integer.parseInt((new BigInteger(Int, 10)).toString()));

    }

    /**
     * Picks the replay duration from distance tiers. Speed 1.5 uses three quarters and speed 2
     * uses half of the default values. For example, 60000 m gives 500 by default, 375 at 1.5 and
     * 250 at 2.
     */
    public void setDuration(float speed, double mTotalDistance, MovingPointOverlay smoothMarker) {
        Log.e("xlee", "speed=" + speed + "=distance=" + mTotalDistance);
        if (speed == 2) {
            int distance = (int) mTotalDistance;
            if (distance > 1500000) {
                smoothMarker.setTotalDuration(500);
            } else if (distance < 1500000 && distance > 100000) {
                smoothMarker.setTotalDuration(400);
            } else if (distance < 100000 && distance > 50000) {
                smoothMarker.setTotalDuration(250);
            } else if (distance < 50000 && distance > 10000) {
                smoothMarker.setTotalDuration(150);
            } else if (distance > 5000 && distance < 10000) {
                smoothMarker.setTotalDuration(50);
            } else if (distance < 5000) {
                smoothMarker.setTotalDuration(20);
            }
        } else if (speed == 1.5) {
            int distance = (int) mTotalDistance;
            if (distance > 1500000) {
                smoothMarker.setTotalDuration(750);
            } else if (distance < 1500000 && distance > 100000) {
                smoothMarker.setTotalDuration(600);
            } else if (distance < 100000 && distance > 50000) {
                smoothMarker.setTotalDuration(375);
            } else if (distance < 50000 && distance > 10000) {
                smoothMarker.setTotalDuration(225);
            } else if (distance > 5000 && distance < 10000) {
                smoothMarker.setTotalDuration(75);
            } else if (distance < 5000) {
                smoothMarker.setTotalDuration(30);
            }
        } else {
            // Any speed other than 2 or 1.5 uses this default table.
            int distance = (int) mTotalDistance;
            if (distance > 1500000) {
                smoothMarker.setTotalDuration(1000);
            } else if (distance < 1500000 && distance > 100000) {
                smoothMarker.setTotalDuration(800);
            } else if (distance < 100000 && distance > 50000) {
                smoothMarker.setTotalDuration(500);
            } else if (distance < 50000 && distance > 10000) {
                smoothMarker.setTotalDuration(300);
            } else if (distance > 5000 && distance < 10000) {
                smoothMarker.setTotalDuration(100);
            } else if (distance < 5000) {
                smoothMarker.setTotalDuration(40);
            }
        }


    }

    /**
     * Returns a base value by distance tier divided by the speed truncated to an int. For example,
     * 300000 m at speed 2 gives 35/2 = 17, and at speed 1.5 it gives 35/1 = 35.
     */
    public int getDistance(float speed, float mTotalDistance) {
        Log.e("xlee", "mTotalDistance=" + mTotalDistance + "==speed==" + speed);
        int duration = 10;
        if((int)mTotalDistance >= 1000000){
            duration = 60/(int)speed;
        }else if((int)mTotalDistance >= 500000 && (int)mTotalDistance < 1000000 ){
            duration = 40/(int)speed;
        }else if((int)mTotalDistance >= 200000 && (int)mTotalDistance < 500000){
            duration = 35/(int)speed;
        }else if((int)mTotalDistance >= 100000 && (int)mTotalDistance < 200000){
            duration = 30/(int)speed;
        }else if((int)mTotalDistance >= 50000 && (int)mTotalDistance < 100000){
            duration = 25/(int)speed;
        }else if((int)mTotalDistance >= 20000 && (int)mTotalDistance < 50000){
            duration = 20/(int)speed;
        }else if((int)mTotalDistance >= 5000 && (int)mTotalDistance < 20000){
            duration = 15/(int)speed;
        }else if((int)mTotalDistance < 5000){
            duration = 5/(int)speed;
        }
        Log.e("xlee", "duration=" + duration);
        return duration;
    }
}
