/*
 * Holds one Retrofit instance for the main backend, whose base URL comes from
 * Constant.getBaseUrl(). getInstance builds the OkHttp client first and then the Retrofit that
 * uses it. init discards both and rebuilds them after rereading the base URL. Every request passes
 * through a header interceptor that signs the encoded path with a millisecond timestamp and adds
 * app, device and login-token headers. It then passes through a logging interceptor that prints
 * bodies only in debuggable builds. RetrofitUrlManager wraps the client, with its global domain
 * set to the same base URL.
 */
package com.zalritro.qxzsh.retrofit;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.zalritro.qxzsh.MyApplication;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.constant.Constant;
import com.zalritro.qxzsh.retrofit.api.CommonService;
import com.zalritro.qxzsh.utils.ChannelUtil;
import com.zalritro.qxzsh.utils.DeviceInfoUtils;
import com.zalritro.qxzsh.utils.SignaUtil;
import com.ty.baselibrary.common.BaseApplication;
import com.ty.baselibrary.utils.ApplicationUtils;
import com.ty.baselibrary.utils.DeviceUtils;
import com.ty.baselibrary.utils.HttpsUtils;
import com.ty.baselibrary.utils.L;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description: 封装retrofit管理类，用来处理各种配置
 */
public class CarRetrofitManager {

    /**
     * Public and reassigned by init; the constructor reads it for both the Retrofit base URL and
     * the RetrofitUrlManager global domain, so changing it has no effect until an instance is
     * rebuilt.
     */
    public static String carBaseUrl = Constant.getBaseUrl();

    private static final int CONNECT_TIMEOUT = 90;
    private static final int READ_TIMEOUT = 60;
    private static final int WRITE_TIMEOUT = 60;
    private static OkHttpClient carClient;
    private static Retrofit carRetrofit;

    private static void initOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debuggable builds; other builds log
        // nothing.
        if (ApplicationUtils.isApkDebugable(BaseApplication.getInstance())) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        //缓存位置(未设置到客户端)
        File cacheFile = new File(BaseApplication.getInstance().getCacheDir(), "HttpCache");
        // 1024 * 1024 * 20 = 20,971,520 bytes, i.e. 20 MiB.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 20);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    String url = chain.request().url().encodedPath();
                    L.i("netPath", url + "");
                    final String timestamp = System.currentTimeMillis() + ""; //毫秒
                    // The signature covers only the encoded path and the timestamp, not the query
                    // or the body, and the same timestamp string is sent in the timestamp header;
                    // an empty path gets an empty signature.
                    final String signature = TextUtils.isEmpty(url) ? "" : SignaUtil.sign(url, timestamp);
                    // The token is read from UserProxy on every request, so a login or logout
                    // changes it without rebuilding the client.
                    return chain.proceed(
                            chain.request().newBuilder()
                                    .addHeader("ostype", "ANDROID")
                                    .addHeader("source", "QXZBAPP")
                                    .addHeader("version", ApplicationUtils.getVerName(MyApplication.getInstance()))
                                    .addHeader("token", UserProxy.getInstance().getUser(MyApplication.getInstance()).getToken())
                                    .addHeader("deviceid", DeviceUtils.getUniqueID())
                                    .addHeader("channel", ChannelUtil.getChannel(MyApplication.getInstance()))
                                    .addHeader("timestamp", timestamp)
                                    .addHeader("signature", signature)
                                    .addHeader("systemversion", DeviceUtils.getSystemVersion())
                                    .addHeader("deviceinfo", DeviceInfoUtils.getDeviceBrand() + " " + DeviceInfoUtils.getSystemModel())
                                    .build());
                })
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .hostnameVerifier((hostname, session) -> HttpsUtils.verifyHost(hostname, session));

        // Passing the builder through RetrofitUrlManager lets it rewrite request hosts, including
        // to the global domain set in the constructor.
        carClient = RetrofitUrlManager.getInstance().with(builder).build();
    }

    /**
     * Must run after initOkHttpClient because carClient is handed to the Retrofit builder here.
     */
    private CarRetrofitManager() {
        RetrofitUrlManager.getInstance().setGlobalDomain(carBaseUrl);
        carRetrofit = new Retrofit.Builder().baseUrl(carBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(carClient)
                .build();
    }

    private static CarRetrofitManager carInstance;

    /**
     * Builds the client and then the Retrofit on the first call; later calls return the same
     * instance until init clears it.
     */
    public static CarRetrofitManager getInstance() {
        if (carInstance == null) {
            synchronized (RetrofitManager.class) {
                initOkHttpClient();
                carInstance = new CarRetrofitManager();
            }
        }
        return carInstance;
    }

    /**
     * Clearing carInstance first makes getInstance rebuild both client and Retrofit with the
     * freshly read base URL.
     */
    public static void init() {
        carInstance = null;
        carBaseUrl = Constant.getBaseUrl();
        getInstance();
    }

    public <T> T create(final Class<T> service) {
        return carRetrofit.create(service);
    }

    /**
     * 获取 CommonService
     */
    public CommonService carCommonService() {
        // Retrofit.create returns a new CommonService proxy on every call.
        return carRetrofit.create(CommonService.class);
    }

}
