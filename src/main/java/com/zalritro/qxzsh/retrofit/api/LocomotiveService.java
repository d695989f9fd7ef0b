/*
 * Declares Retrofit multipart POST endpoints for device data; each takes a part map and returns an
 * RxJava Observable.
 */
package com.zalritro.qxzsh.retrofit.api;

import com.zalritro.qxzsh.bean.locomotive.DeviceBean;
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean;
import com.zalritro.qxzsh.bean.locomotive.TraceBean;
import com.ty.baselibrary.common.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * @desc: 车机API
 */
public interface LocomotiveService {

    /**
     * Taken from the system property qxzsh.mpsfUrl, or else from the literal default;
     * UpdateBaseUrlInterceptor sends marked calls to this host.
     */
    String DEVICE_TOKEN_URL = System.getProperty("qxzsh.mpsfUrl", "http://mpsf.tracker.example:7044/mpsf/");

    /**
     * Four methods post to this same path; they differ only in the parts sent and in the type the
     * reply is parsed into.
     */
    String DEVICE = "device/";
    String DEVICE_TOKEN = "mpsf/getJcyxToken";

    /**
     * The extend header marks this call for UpdateBaseUrlInterceptor, which strips the header and
     * sends the call to DEVICE_TOKEN_URL with the same path.
     */
    @Multipart
    @POST(DEVICE_TOKEN)
    @Headers({"extend:locomotive_qxy"})
    Observable<BaseResponse<DeviceTokenBean>> getDeviceToken(@PartMap Map<String, RequestBody> request);

    @Multipart
    @POST("mpsf/getJcyxTokenByMid")
    @Headers({"extend:locomotive_qxy"})
    Observable<BaseResponse<DeviceTokenBean>> getDeviceTokenByMid(@PartMap Map<String, RequestBody> request);

    @Multipart
    @POST(DEVICE)
    Observable<BaseResponse> deviceCommResponse(@PartMap Map<String, RequestBody> request);

    @Multipart
    @POST(DEVICE)
    Observable<BaseResponse<DeviceBean>> getDeviceInfo(@PartMap Map<String, RequestBody> request);

    @Multipart
    @POST(DEVICE)
    Observable<DeviceBean> getDeviceLocation(@PartMap Map<String, RequestBody> request);

    @Multipart
    @POST(DEVICE)
    Observable<TraceBean> getTrace(@PartMap Map<String, RequestBody> request);

}
