/*
 * An OkHttp interceptor that sends each request to the scheme, host and port of the base URL given
 * to its constructor. A request whose full URL text already starts with that base string passes
 * through unchanged.
 */
package com.zalritro.qxzsh.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 任意URL 替换拦截器
 */
public class AnyUrlInterceptor implements Interceptor {

    private String baseUrl;

    public AnyUrlInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HttpUrl oldHttpUrl = request.url();
        HttpUrl baseUrl = HttpUrl.parse(this.baseUrl);
        if (oldHttpUrl.toString().startsWith(this.baseUrl)) {
            return chain.proceed(request);
        } else {
            // Only scheme, host and port come from the base, so the request keeps its own path and
            // query; any path segment in the base URL is not added.
            HttpUrl newHttpUrl = oldHttpUrl.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
            Request newRequest = builder.url(newHttpUrl).build();
            return chain.proceed(newRequest);
        }
    }
}
