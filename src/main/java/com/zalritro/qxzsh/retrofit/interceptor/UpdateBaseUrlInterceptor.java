/*
 * Moves requests tagged with the extend header value locomotive_qxy onto the host in
 * LocomotiveService.DEVICE_TOKEN_URL and keeps their path. All other requests pass through
 * unchanged.
 */
package com.zalritro.qxzsh.retrofit.interceptor;

import android.util.Log;

import com.zalritro.qxzsh.retrofit.api.LocomotiveService;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateBaseUrlInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();
        Log.d("UpdateBaseUrl", "intercept: " + request.url());
        Request.Builder builder = request.newBuilder();
        List<String> headerValues = request.headers("extend");

        if (null != headerValues && headerValues.size() > 0 && headerValues.contains("locomotive_qxy")) {
            // The tag header is removed so it is not sent on to the server.
            builder.removeHeader("extend");
            // Scheme, host and port come from DEVICE_TOKEN_URL, and its own path is replaced by
            // the old request's path; the old URL's query is not copied over.
            HttpUrl newBaseUrl = HttpUrl.parse(LocomotiveService.DEVICE_TOKEN_URL).newBuilder()
                    .encodedPath(oldHttpUrl.encodedPath())
                    .build();
            builder.url(newBaseUrl);
        }

        return chain.proceed(builder.build());
    }
}
