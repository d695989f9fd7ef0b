/*
 * Draws a walking route on an AMap map as one yellow polyline and moves the camera so the whole
 * line fits on screen. An overlay is built either from a route search result, whose paths are
 * turned into points when addToMap runs, or from a ready list of points that goes into the
 * polyline at once. addToMap also adds up the duration and distance of every step into a
 * WalkRouteInfo. The camera bounds come from the same polyline points, with side padding and
 * adjustable top and bottom margins. Start and end points, the map and the drawing helpers are
 * shared with the RouteOverlay base class.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.zalritro.qxzsh.MyApplication;
import com.ty.baselibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteOverlay extends RouteOverlay{


    /**
     * Paths of the last search result; this is null for an overlay built from a point list.
     */
    private List<WalkPath> walkPaths;

    /**
     * The points and style of the single line that is drawn; it also supplies the camera bounds.
     */
    private PolylineOptions mPolylineOptions;
    /**
     * 缩放到路线范围时上方留白
     */
    private int top = DensityUtil.dp2px(MyApplication.getInstance(), 50);

    /**
     * 缩放到路线范围时下方留白
     */
    private int bottom = DensityUtil.dp2px(MyApplication.getInstance(),110);

    /**
     * Keeps the paths and takes start and end from the query that produced the result, so the
     * markers sit at the requested points and not at the route ends.
     */
    public WalkRouteOverlay(Context context, WalkRouteResult result) {
        super(context);
        this.walkPaths = result.getPaths();
        RouteSearch.FromAndTo fromAndTo = result.getWalkQuery().getFromAndTo();
        startPoint = AMapServicesUtil.convertToLatLng(fromAndTo.getFrom());
        endPoint = AMapServicesUtil.convertToLatLng(fromAndTo.getTo());
    }

    public WalkRouteOverlay(Context context,List<LatLng> latLngs){
        super(context);
        // With fewer than two points nothing is set and mPolylineOptions stays null.
        if (latLngs != null && latLngs.size() >= 2){
            startPoint = latLngs.get(0);
            endPoint = latLngs.get(latLngs.size() -1);
            initPolylineOptions();
            mPolylineOptions.addAll(latLngs);
        }
    }



    /**
     * Only remembers the map; nothing is drawn until addToMap or zoomToSpan is called.
     */
    public WalkRouteOverlay showOverlay(AMap aMap){
        this.mAMap = aMap;
        return this;
    }

    /**
     * Replaces paths and endpoints but leaves the old polyline options until the next addToMap
     * call rebuilds them.
     */
    public void setWalkResult(WalkRouteResult result){
        this.walkPaths = result.getPaths();
        RouteSearch.FromAndTo fromAndTo = result.getWalkQuery().getFromAndTo();
        startPoint = AMapServicesUtil.convertToLatLng(fromAndTo.getFrom());
        endPoint = AMapServicesUtil.convertToLatLng(fromAndTo.getTo());
    }
    /**
     * 添加步行路线到地图中。
     */
    public WalkRouteInfo addToMap(AMap aMap) {
        this.mAMap = aMap;
        WalkRouteInfo walkRouteInfo = new WalkRouteInfo();
        // Fresh options on every call with a search result, so calling it again after setWalkResult
        // does not keep points from the earlier result. An overlay built from points keeps its own.
        if (walkPaths != null) {
            initPolylineOptions();
        }
        try {
            // Each path becomes start point, then every step's points, then end point, all in one
            // line. Distance is truncated to whole metres at each step. For example, steps of
            // 120.6 and 80.7 m give 120, then 200.7 truncated to 200.
            for (WalkPath walkPath : walkPaths != null ? walkPaths : new ArrayList<WalkPath>()) {
                List<WalkStep> walkSteps = walkPath.getSteps();
                mPolylineOptions.add(startPoint);
                for (int i = 0; i < walkSteps.size(); i++) {
                    WalkStep walkStep = walkSteps.get(i);
                    addWalkPolyLines(walkStep);
                    walkRouteInfo.setDuration(walkRouteInfo.getDuration() + walkStep.getDuration());
                    walkRouteInfo.setDistance((int) (walkRouteInfo.getDistance() + walkStep.getDistance()));
                }
                mPolylineOptions.add(endPoint);
            }
            addStartAndEndMarker();
            showPolyline();

        } catch (Throwable e) {
            e.printStackTrace();

        }
        return walkRouteInfo;
    }

    private void addWalkPolyLines(WalkStep walkStep) {
        ArrayList<LatLng> latLngs = AMapServicesUtil.convertArrList(walkStep.getPolyline());
        mPolylineOptions.addAll(latLngs);
    }



    /**
     * Width is 4.5 dp converted to pixels for the current screen density.
     */
    private void initPolylineOptions() {
        mPolylineOptions = null;
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.color(Color.parseColor("#FEDA01"))
                .width(DensityUtil.dp2px(MyApplication.getInstance(),4.5f));
    }

    private void showPolyline() {
        addPolyLine(mPolylineOptions);
        zoomToSpan();
    }

    /**
     * 移动视角以显示整条路线
     */
    @Override
    public void zoomToSpan() {
        // The camera is skipped when there is no start point or no map yet. Padding is 80 px left
        // and right, with top and bottom taken from the margin fields.
        if (startPoint != null) {
            if (mAMap == null) return;
            try {
                LatLngBounds bounds = getLatLngBounds();
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 80, 80, top, this.bottom));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public WalkRouteOverlay setTop(int top_bar_cancel_reason) {
        // The given value is added to a fixed 50 dp, while setBottom replaces the bottom margin
        // with no extra.
        this.top = top_bar_cancel_reason+DensityUtil.dp2px(MyApplication.getInstance(),50);
        return this;
    }

    public WalkRouteOverlay setBottom(int bf) {
        this.bottom = bf;
        return this;
    }

    /**
     * 生成bounds
     */
    @Override
    protected LatLngBounds getLatLngBounds() {
        // The bounds cover every point of the drawn line, so curves between start and end stay in
        // view. Without polyline options it falls back to the base class.
        if (mPolylineOptions != null){
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (LatLng latLng : mPolylineOptions.getPoints()) {
                b.include(latLng);
            }
            return b.build();
        }
        return super.getLatLngBounds();
    }
}
