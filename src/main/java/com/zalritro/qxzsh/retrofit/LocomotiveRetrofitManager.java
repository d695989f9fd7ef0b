/*
 * Holds a second Retrofit instance for a separate service, whose base URL comes from the
 * qxzsh.partnerUrl system property or a fixed default. getInstance builds the OkHttp client once
 * and then the Retrofit that uses it. Each request gets a fresh UUID request id, a client source,
 * an "Android_V"-prefixed version and a Base64-encoded timestamp. It then passes through
 * UpdateBaseUrlInterceptor and a logging interceptor that is set to log nothing.
 */
package com.zalritro.qxzsh.retrofit;

import com.google.gson.GsonBuilder;
import com.zalritro.qxzsh.retrofit.api.LocomotiveService;
import com.zalritro.qxzsh.retrofit.interceptor.UpdateBaseUrlInterceptor;
import com.ty.baselibrary.common.BaseApplication;
import com.ty.baselibrary.utils.ApplicationUtils;
import com.ty.baselibrary.utils.HttpsUtils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.ByteString;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description: 封装retrofit管理类，用来处理各种配置
 */
public class LocomotiveRetrofitManager {

    /**
     * Read once when the class loads and final, so unlike CarRetrofitManager this class has no way
     * to switch the base URL at runtime.
     */
    public static final String baseUrl = System.getProperty("qxzsh.partnerUrl", "https://api.partner.example/");

    private static final int CONNECT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 60;
    private static final int WRITE_TIMEOUT = 60;
    private static OkHttpClient client;
    private static Retrofit retrofit;

    private static void initOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE regardless of build type, so this client never logs traffic.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The timestamp header carries the Base64 of the decimal millisecond string;
                    // for example "1000" becomes "MTAwMA==".
                    final String timestamp = System.currentTimeMillis() + ""; //毫秒
                    return chain.proceed(
                            chain.request().newBuilder()
                                    .addHeader("request_id", UUID.randomUUID().toString())
                                    .addHeader("client_source", "<CLIENT_SOURCE>")
                                    .addHeader("version", "Android_V" + ApplicationUtils.getVerName(BaseApplication.getInstance()))
                                    .addHeader("timestamp", ByteString.encodeUtf8(timestamp).base64())
                                    .build());
                })
                .addInterceptor(new UpdateBaseUrlInterceptor())
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .hostnameVerifier((hostname, session) -> HttpsUtils.verifyHost(hostname, session))
                .build();
    }

    private LocomotiveRetrofitManager() {
        // Retrofit consults converter factories in the order added, Gson first and then the string
        // converter.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    private static LocomotiveRetrofitManager instance;

    /**
     * The client must exist before the constructor runs because the constructor reads it; later
     * calls return the same instance.
     */
    public static LocomotiveRetrofitManager getInstance() {
        if (instance == null) {
            synchronized (LocomotiveRetrofitManager.class) {
                initOkHttpClient();
                instance = new LocomotiveRetrofitManager();
            }
        }
        return instance;
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 获取 LocomotiveService
     */
    public LocomotiveService locomotiveService() {
        // Retrofit.create returns a new LocomotiveService proxy on every call.
        return retrofit.create(LocomotiveService.class);
    }

}
