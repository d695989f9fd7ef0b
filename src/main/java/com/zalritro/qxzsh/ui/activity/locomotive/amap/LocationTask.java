/*
 * Wraps an AMap location client in a process-wide singleton built from the first Activity passed
 * to getInstance. startSingleLocate first asks for fine location permission, while startLocate
 * starts at once. Every fix lands in the internal listener, which stores its coordinates in
 * location. Only a successful fix is kept in aMapLocation and forwarded to the listener set by the
 * last granted single-locate call. onDestroy tears down the client and clears the singleton, so
 * the next getInstance builds a new one.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.hjq.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 定位任务
 */
public class LocationTask {

    /**
     * Shared by all callers. Later getInstance calls ignore their activity argument until
     * onDestroy clears this.
     */
    private static LocationTask mLocationTask;
    private AMapLocationClientOption mDefaultOptions = new AMapLocationClientOption();
    private AMapLocationClient mLocationClient;
    private RxPermissions rxPermissions;
    private AMapLocationListener locationListener;

    /**
     * The coordinates are stored before the error code is checked. getLocation can therefore
     * return a failed fix's values, while getAmapLocation keeps the last successful fix.
     */
    private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation mapLoction) {
            Log.e("locdev", "mapLoction." + mapLoction);
            location = new LatLng(mapLoction.getLatitude(), mapLoction.getLongitude());
            if (mapLoction.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                aMapLocation = mapLoction;
                if (locationListener != null) {
                    locationListener.onLocationChanged(mapLoction);
                }
            } else {
                ToastUtils.show("定位失败,请检查位置服务是否开启");
            }
        }

    };

    private AMapLocation aMapLocation;

    public AMapLocation getAmapLocation() {
        return aMapLocation;
    }

    private LocationTask(Activity activity) {
        initLocation(activity);
    }

    private void initLocation(Activity activity) {
        mLocationClient = new AMapLocationClient(activity);
        mLocationClient.setLocationOption(initDefaultOptions());
        mLocationClient.setLocationListener(aMapLocationListener);

        rxPermissions = new RxPermissions(activity);
    }

    private AMapLocationClientOption initDefaultOptions() {
        // This same options object is reused: each single or continuous start flips its
        // once-location flag before starting.
        mDefaultOptions.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        return mDefaultOptions;
    }

    public static LocationTask getInstance(Activity activity) {
        if (mLocationTask == null) {
            synchronized (LocationTask.class) {
                if (mLocationTask == null) {
                    mLocationTask = new LocationTask(activity);
                }
            }
        }
        return mLocationTask;
    }

    /**
     * 单次定位
     */
    @SuppressLint("CheckResult")
    public void startSingleLocate() {
        // 请求定位权限
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permission -> {
            if (permission.granted) {
                // Only a granted permission starts locating. A denial that can still show a
                // rationale gets a toast; other denials do nothing.
                mLocationClient.setLocationOption(mDefaultOptions.setOnceLocation(true));
                mLocationClient.startLocation();
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.show("定位权限被拒绝，请同意该权限");
            }
        });
    }

    /**
     * 单次定位
     */
    @SuppressLint("CheckResult")
    public void startSingleLocate(AMapLocationListener locationListener) {
        // 请求定位权限
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permission -> {
            if (permission.granted) {
                // The listener is replaced only on a granted permission. It stays set for later
                // fixes, including those started by startLocate.
                this.locationListener = locationListener;
                mLocationClient.setLocationOption(mDefaultOptions.setOnceLocation(true));
                mLocationClient.startLocation();
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.show("定位权限被拒绝，请同意该权限");
            }
        });
    }

    /**
     * 普通定位
     */
    public void startLocate() {
        mLocationClient.setLocationOption(mDefaultOptions.setOnceLocation(false));
        mLocationClient.startLocation();
    }

    /**
     * 自定义参数
     */
    public void startLocate(AMapLocationClientOption options) {
        // These options go straight to the client; mDefaultOptions is left unchanged.
        mLocationClient.setLocationOption(options);
        mLocationClient.startLocation();
    }

    public void stopLocate() {
        mLocationClient.stopLocation();
    }

    /**
     * Afterwards mLocationClient and mDefaultOptions are null, so a start or stop call on this
     * instance throws a NullPointerException. A new instance comes from getInstance.
     */
    public void onDestroy() {
        mLocationClient.onDestroy();
        mLocationClient = null;
        mLocationTask = null;
        mDefaultOptions = null;
    }

    public AMapLocationClientOption getOptions() {
        return mDefaultOptions;
    }

    public void setOptions(AMapLocationClientOption options) {
        mDefaultOptions = options;
    }

    private LatLng location;

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
