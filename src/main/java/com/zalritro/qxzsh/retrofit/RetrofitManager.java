/*
 * Builds one shared OkHttp client and one Retrofit instance, and hands out API service proxies
 * from them. getInstance runs initOkHttpClient before the constructor, and the constructor
 * registers baseUrl as the RetrofitUrlManager global domain and builds Retrofit on that client.
 * Each request passes a header-and-signature interceptor first and a logging interceptor second.
 * init rereads the base URL and rebuilds everything held in the shared static fields.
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
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @desc: Retrofit 网络请求管理器（单例）
 */
public class RetrofitManager {

    /**
     * 基础 url
     */
    public static String baseUrl = Constant.getBaseUrl();

    /**
     * 连接、读取、写入超时时间
     */
    private static final int CONNECT_TIMEOUT = 30;
    /**
     * All three timeouts are in seconds, as passed with TimeUnit.SECONDS below: 30 s to connect
     * and 60 s each for reading and writing.
     */
    private static final int READ_TIMEOUT = 60;
    private static final int WRITE_TIMEOUT = 60;

    /**
     * Assigned only in the constructor and read by create and commonService, so those work only
     * after getInstance has run.
     */
    private static Retrofit retrofit;

    private static OkHttpClient client;

    private static RetrofitManager instance;


    //配置okhttpClient
    private static void initOkHttpClient() {
        //log拦截器
        final HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();

        //开发模式记录整个body，否则不记录
        if (ApplicationUtils.isApkDebugable(BaseApplication.getInstance())) {
            // BODY prints full headers and bodies, including the token and signature headers. The
            // header interceptor is added before this one, so the logged request is already
            // complete.
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        //缓存（未加入客户端）
        final Cache cache = new Cache(new File(BaseApplication.getInstance().getCacheDir(), "HttpCache"), 1024 * 1024 * 20);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                //配置公共请求头
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Only the encoded path and the timestamp go to SignaUtil.sign; the host,
                    // query and body are not passed in.
                    String netPath = chain.request().url().encodedPath();
                    L.i("netPath", netPath + "");
                    // One value feeds both the signature and the timestamp header, so the two
                    // always agree.
                    String timeStamp = System.currentTimeMillis() + "";
                    String signature = "";
                    if (!TextUtils.isEmpty(netPath)) {
                        signature = SignaUtil.sign(netPath, timeStamp);
                    }
                    // Header values are read again on every request, so a new token or version is
                    // used on the next call without rebuilding the client.
                    request = request.newBuilder()
                            .addHeader("ostype", "ANDROID")
                            .addHeader("source", "QXZBAPP")
                            .addHeader("version", ApplicationUtils.getVerName(MyApplication.getInstance()))
                            .addHeader("token", UserProxy.getInstance().getUser(MyApplication.getInstance()).getToken())
                            .addHeader("deviceid", DeviceUtils.getUniqueID())
                            .addHeader("channel", ChannelUtil.getChannel(MyApplication.getInstance()))
                            .addHeader("timestamp", timeStamp)
                            .addHeader("signature", signature)
                            .addHeader("systemversion", DeviceUtils.getSystemVersion())
                            .addHeader("deviceinfo", DeviceInfoUtils.getDeviceBrand() + " " + DeviceInfoUtils.getSystemModel())
                            .build();
                    return chain.proceed(request);
                })
                //添加日志拦截器
                .addInterceptor(logInterceptor)
                //出现异常进行重连
                .retryOnConnectionFailure(true)
                //连接、读取、写入超时时间
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .hostnameVerifier(HttpsUtils::verifyHost);

        //交给RetrofitUrlManager管理，以支持运行时切换域名
        client = RetrofitUrlManager.getInstance().with(builder).build();


    }

    /**
     * 私有化构造函数
     */
    private RetrofitManager() {
        //设置全局域名
        RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl);
        //创建Retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .serializeNulls()
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }


    /**
     * 懒汉式单例
     */
    public static RetrofitManager getInstance() {
        // On first use the client is built and the manager is constructed inside a lock on the
        // class; later calls return the stored instance.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                // Must come before the constructor, which hands the current value of client to
                // Retrofit.Builder.
                initOkHttpClient();
                instance = new RetrofitManager();
            }
        }
        return instance;
    }


    /**
     * 切换url后，需要重新初始化
     */
    public static void init() {
        // Dropping the instance makes the getInstance call below rebuild the client, the global
        // domain and Retrofit; service proxies made earlier stay bound to the old Retrofit.
        instance = null;
        baseUrl = Constant.getBaseUrl();
        getInstance();
    }

    /**
     * 创建网络请求接口实例
     *
     * @param clazz 网络请求接口
     * @return 网络请求接口实例
     */
    public <T> T create(Class<T> clazz) {
        // Makes a new proxy from the current Retrofit on each call; a proxy a caller keeps holds
        // on to the base URL in force when it was made.
        return retrofit.create(clazz);
    }

    public CommonService commonService() {
        return retrofit.create(CommonService.class);
    }
}
