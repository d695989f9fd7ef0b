/*
 * A RelativeLayout that inflates a map layout and exposes its TextureMapView. It asks its parents
 * not to intercept any touch event. A click from the locate button starts a single location fix
 * through the LocationTask singleton, using the listener set by setOnLocationListener.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.TextureMapView;
import com.zalritro.qxzsh.R;

/**
 * 描述 地图盒子
 */
public class MapBoxView extends RelativeLayout implements View.OnClickListener {

    /**
     * 地图
     */
    TextureMapView mapView;

    private AMapLocationListener mLocationListener;

    public MapBoxView(Context context) {
        super(context);
        initMapView();
    }

    public MapBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMapView();
    }

    public MapBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMapView();
    }

    private void initMapView() {
        // Inflates with this view as the parent, so the layout's children become children of this
        // box. All three constructors run this.
        View rootView = View.inflate(getContext(), R.layout.map_box_view, this);
        mapView = rootView.findViewById(R.id.map_view);
    }

    /**
     * 定位改变监听
     */
    public void setOnLocationListener(AMapLocationListener onLocationListener) {
        this.mLocationListener = onLocationListener;
    }

    public TextureMapView getMapView() {
        return mapView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asking on every event keeps map drags from being taken over by a scrolling parent.
        requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_map_locate:
                // 单次定位
                LocationTask.getInstance((Activity) getContext()).startSingleLocate(mLocationListener);
                break;
            default:
                break;
        }
    }

}
