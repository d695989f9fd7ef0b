/*
 * Fetches a device's position for the device-site screen using two nearly identical requests. Both
 * call the same Api method and differ only in the action value and in which view callback gets the
 * result. Each one builds a string map, passes it through RxGenerRequestMap.getMap, runs the call
 * on the io scheduler and delivers results on the Android main thread. A nonzero response code
 * becomes a toast. A success reaches the view only while getmRootView is non-null. Loading is
 * hidden on both error and completion.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite;

import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.zalritro.qxzsh.bean.locomotive.DeviceBean;
import com.zalritro.qxzsh.common.CommonPresenter;
import com.zalritro.qxzsh.retrofit.Api;
import com.zalritro.qxzsh.retrofit.RxGenerRequestMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DeviceSitePresenter extends CommonPresenter<DeviceSiteContract.View> implements DeviceSiteContract.Presenter {

    @Inject
    public DeviceSitePresenter(DeviceSiteContract.View rootView) {
        super(rootView);
    }

    /**
     * isHeight plays no part in the request; it is only handed on to onShowDeviceLocation with the
     * result.
     */
    public void getDeviceLocation(String imei, String token, boolean isHeight) {
        Log.d("onSingleLocateFinish", "getDeviceLocation: cccccc");
        Map<String, String> map = new HashMap<>();
        map.put("action", "getlatlng");
        map.put("imei", imei);
        // The map provider is fixed in both requests; imei and token are put as given, and since
        // HashMap accepts nulls, a null argument goes into the map as a null value.
        map.put("map", "gaode");
        map.put("token", token);
        Api.getInstance().getDeviceLocation(RxGenerRequestMap.getMap(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceBean>() {
                    // The Disposable is not kept; the getmRootView null checks in the later
                    // callbacks are what stop calls on a null view.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceBean bean) {
                        // For example, code 0 shows the location, while code 3 only toasts
                        // bean.msg. The early return skips the view callback but not hideLoading,
                        // which onComplete still calls afterwards.
                        if (bean.code != 0) {
                            ToastUtils.show(bean.msg);
                            return;
                        }
                        if (getmRootView() != null) {
                            getmRootView().onShowDeviceLocation(bean, isHeight);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors that carry a message are toasted; a message-less error still
                        // hides loading below.
                        if (e.getMessage() != null) {
                            ToastUtils.show(e.getMessage());
                        }
                        if (getmRootView() != null) {
                            getmRootView().hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on both the success and the nonzero-code path, so the
                        // loading indicator is cleared either way.
                        if (getmRootView() != null) {
                            getmRootView().hideLoading();
                        }
                    }
                });
    }

    public void getDeviceSiteLocation(String imei, String token) {
        Map<String, String> map = new HashMap<>();
        // Same map as getDeviceLocation apart from action; the shared Api method getDeviceLocation
        // serves both queries.
        map.put("action", "getbasestation");
        map.put("imei", imei);
        map.put("map", "gaode");
        map.put("token", token);
        Api.getInstance().getDeviceLocation(RxGenerRequestMap.getMap(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceBean bean) {
                        // A nonzero code toasts bean.msg and skips onShowDeviceSiteLocation;
                        // onComplete still hides loading afterwards.
                        if (bean.code != 0) {
                            ToastUtils.show(bean.msg);
                            return;
                        }
                        if (getmRootView() != null) {
                            getmRootView().onShowDeviceSiteLocation(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null message means no toast, but loading is still hidden.
                        if (e.getMessage() != null) {
                            ToastUtils.show(e.getMessage());
                        }
                        if (getmRootView() != null) {
                            getmRootView().hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getmRootView() != null) {
                            getmRootView().hideLoading();
                        }
                    }
                });
    }

}
