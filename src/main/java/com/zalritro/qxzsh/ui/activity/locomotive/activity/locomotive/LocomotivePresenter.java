/*
 * Fetches vehicle trace, device location and device detail through the Api singleton and forwards
 * the results to the LocomotiveContract.View held by CommonPresenter. Each method runs its request
 * on the io scheduler and delivers the reply on the Android main thread, so the view callbacks can
 * touch the UI. A reply whose code is not 0 is shown as a toast with its msg. Only getTrace reacts
 * to errors and completion; the other two observers leave onError empty, so a failed location or
 * detail request reaches the view with no callback.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive;

import com.hjq.toast.ToastUtils;
import com.zalritro.qxzsh.bean.locomotive.AllBean;
import com.zalritro.qxzsh.bean.locomotive.DeviceBean;
import com.zalritro.qxzsh.bean.locomotive.TraceBean;
import com.zalritro.qxzsh.common.CommonPresenter;
import com.zalritro.qxzsh.retrofit.Api;
import com.zalritro.qxzsh.retrofit.RxGenerRequestMap;
import com.ty.baselibrary.common.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LocomotivePresenter extends CommonPresenter<LocomotiveContract.View> implements LocomotiveContract.Presenter {

    @Inject
    public LocomotivePresenter(LocomotiveContract.View mRootView) {
        super(mRootView);
    }

    /**
     * 获取车辆轨迹
     */
    public void getTrace(String startTime, String endTime, String imei, String truck, String map) {
        // Unlike the two map-based requests below, the trace query takes its parameters as
        // separate arguments. hideLoading runs in onComplete or onError, whichever ends the
        // stream.
        Api.getInstance().getTrace(startTime, endTime, imei, truck, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TraceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TraceBean traceBean) {
                        // A non-zero code stops here: the server message is shown and the view
                        // gets onNoTraject instead of a trace.
                        if (traceBean.code != 0) {
                            ToastUtils.show(traceBean.msg);
                            getmRootView().onNoTraject();
                            return;
                        }
                        if (traceBean != null) {
                            List<AllBean> all = traceBean.all;
                            // At least two points are needed to show a track. With all null or of
                            // size 1, the view gets a toast and onNoTraject instead of
                            // onShowTraceEvent.
                            if (all != null && all.size() >= 2) {
                                if (getmRootView() != null) {
                                    getmRootView().onShowTraceEvent(traceBean);
                                }
                            } else {
                                ToastUtils.show("当前查询时段无行驶轨迹");
                                getmRootView().onNoTraject();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls no onComplete after onError, so the loading is hidden
                        // here and the view is told there is no track.
                        ToastUtils.show(e.getMessage());
                        if (getmRootView() != null) {
                            getmRootView().hideLoading();
                            getmRootView().onNoTraject();
                        }
                    }

                    @Override
                    public void onComplete() {
                        getmRootView().hideLoading();
                    }
                });
    }

    /**
     * 获取设备定位
     */
    public void getDeviceLocation(String imei, String token) {
        Map<String, String> params = new HashMap<>();
        // The request map carries the action name getlatlng, the device imei, the token and the
        // map type gaode, and goes through RxGenerRequestMap.getMap before it is sent.
        params.put("action", "getlatlng");
        params.put("imei", imei);
        params.put("token", token);
        params.put("map", "gaode");
        Api.getInstance().getDeviceLocation(RxGenerRequestMap.getMap(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceBean deviceBean) {
                        // On a non-zero code only the toast is shown; the view gets no location
                        // callback.
                        if (deviceBean.code != 0) {
                            ToastUtils.show(deviceBean.msg);
                            return;
                        }
                        if (getmRootView() != null) {
                            getmRootView().onShowDeviceLocation(deviceBean);
                        }
                    }

                    // Errors end the stream silently: no toast and no view callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取设备详情
     */
    public void getDeviceDetail(String upid, String imei, String token) {
        Map<String, String> params = new HashMap<>();
        // Same pattern as the location request, but with action getdeviceinfo and an extra upid.
        // The reply wraps the DeviceBean in a BaseResponse.
        params.put("action", "getdeviceinfo");
        params.put("upid", upid);
        params.put("imei", imei);
        params.put("token", token);

        Api.getInstance().getDeviceInfo(RxGenerRequestMap.getMap(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeviceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<DeviceBean> deviceBeanBaseResponse) {
                        if (deviceBeanBaseResponse.code != 0) {
                            ToastUtils.show(deviceBeanBaseResponse.msg);
                            return;
                        }
                        if (getmRootView() != null) {
                            // The view receives the unwrapped data field, not the whole response.
                            getmRootView().onShowDeviceDetailEvent(deviceBeanBaseResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
