/*
 * OkHttp interceptor that leaves requests untouched while the device is connected. Offline, it
 * rewrites each request so it may be answered only from the HTTP cache, accepting entries up to 14
 * days stale.
 */
package com.zalritro.qxzsh.retrofit.cache;

import android.content.Context;

import com.ty.baselibrary.utils.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineCacheInterceptor implements Interceptor {

    private Context mContext;

    public OfflineCacheInterceptor(Context context) {
        // The application context is kept, so the interceptor, held as long as the client holds
        // it, does not retain an activity.
        mContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isConnected(mContext)) {
            // With onlyIfCached, OkHttp answers a cache miss with a 504 response instead of
            // touching the network.
            CacheControl cacheControl = new CacheControl.Builder()
                    .onlyIfCached()
                    .maxStale(14, TimeUnit.DAYS)
                    .build();
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }
        return chain.proceed(request);
    }
}
