/*
 * Fetches a vehicle's track between two times, its current position and its device details through
 * the shared Api instance, and passes each result to the TraceContract view. Each of the three
 * request methods builds an Rx chain that runs the network call on the io scheduler and delivers
 * results on the Android main thread, so the view callbacks run on the UI thread. A response with
 * a nonzero code is shown as a toast with the server's message, and only a zero code reaches the
 * view's display methods. The view comes from CommonPresenter through getmRootView(), which
 * several callbacks check for null before using it.
 */
package com.zalritro.qxzsh.ui.activity.map;

import com.hjq.toast.ToastUtils;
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
import java.util.Map;

import javax.inject.Inject;

/**
 * Built by TracePresenter_Factory through the injected constructor, and holds no state of its own
 * beyond the view kept by the base class.
 */
public class TracePresenter extends CommonPresenter<TraceContract.View>
        implements TraceContract.Presenter {

    @Inject
    public TracePresenter(TraceContract.View rootView) {
        // The base class keeps the view, and every later callback reaches it through
        // getmRootView().
        super(rootView);
    }

    /**
     * All five arguments go unchanged to Api.getTrace, and the view learns the outcome through
     * either onShowTraceEvent or onNoTraject. This method never shows a loading indicator itself;
     * it only hides one, in onComplete on success or in onError on failure.
     */
    public void getTrace(String imei, String stratTime, String endTime, String token, String mapType) {
        Api.getInstance().getTrace(imei, stratTime, endTime, token, mapType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TraceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TraceBean traceBean) {
                        // A nonzero code means the server refused the query, so its message is
                        // shown and the view is told there is nothing to draw instead of receiving
                        // the bean.
                        if (traceBean.code != 0) {
                            ToastUtils.show(traceBean.msg);
                            getmRootView().onNoTraject();
                        } else {
                            if (traceBean != null) {
                                // A trace needs at least two points to be drawn
                                if (traceBean.all == null || traceBean.all.size() < 2) {
                                    // A null list or a single point both end here. For example,
                                    // all with one point gives this toast plus onNoTraject, and
                                    // the map draws nothing.
                                    ToastUtils.show("当前查询时段无行驶轨迹");
                                    getmRootView().onNoTraject();
                                }else {
                                    if (getmRootView() != null) {
                                        // Only a trace with code 0 and at least two points in all
                                        // reaches the view.
                                        getmRootView().onShowTraceEvent(traceBean);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete will not follow, so the loading is hidden here and the view
                        // is told there is no track.
                        ToastUtils.show(e.getMessage());
                        if (getmRootView() != null) {
                            getmRootView().hideLoading();
                            getmRootView().onNoTraject();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // For a single successful response this runs right after onNext, so the
                        // loading indicator is hidden only once the trace has been handed over.
                        getmRootView().hideLoading();
                    }
                });
    }

    /**
     * Sends the request fields as a map that goes through RxGenerRequestMap.getMap before reaching
     * the Api. The map key is fixed to "gaode" and does not depend on the mapType passed to
     * getTrace.
     */
    public void getDeviceLocation(String imei, String token) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("action", "getlatlng");
        stringMap.put("imei", imei);
        stringMap.put("token", token);
        stringMap.put("map", "gaode");

        Api.getInstance().getDeviceLocation(RxGenerRequestMap.getMap(stringMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceBean deviceBean) {
                        // As with the trace, a nonzero code only shows the server message, and the
                        // view is not called.
                        if (deviceBean.code != 0) {
                            ToastUtils.show(deviceBean.msg);
                        } else {
                            if (getmRootView() != null) {
                                getmRootView().onShowDeviceLocation(deviceBean);
                            }
                        }
                    }

                    // A failed location request shows no toast and makes no view call, so the view
                    // keeps whatever position it showed before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The caller's uid is sent under the key "upid", and the response comes wrapped in
     * BaseResponse rather than as a bare bean.
     */
    public void getDeviceDetail(String uid, String imei, String token) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("action", "getdeviceinfo");
        stringMap.put("upid", uid);
        stringMap.put("imei", imei);
        stringMap.put("token", token);

        Api.getInstance().getDeviceInfo(RxGenerRequestMap.getMap(stringMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeviceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<DeviceBean> deviceBeanBaseResponse) {
                        if (deviceBeanBaseResponse.code != 0) {
                            ToastUtils.show(deviceBeanBaseResponse.msg);
                        } else {
                            if (getmRootView() != null) {
                                // Only the data field of the wrapper is passed on, so the view
                                // receives the DeviceBean itself.
                                getmRootView().onShowDeviceDetailEvent(deviceBeanBaseResponse.data);
                            }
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
