// Stand-in for RetrofitUrlManager 1.4.x (me.jessyan.retrofiturlmanager), not served by any registry here:
// an OkHttp interceptor that sends every request to the global domain (its scheme, host and port), once
// one is set. One instance serves every client, so the last domain set applies to all of them.
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl globalDomain;

    /**
     * The library lets a Domain-Name header choose a domain for each request. This stub ignores
     * that header and applies only the global domain.
     */
    private final Interceptor interceptor = chain -> {
        Request request = chain.request();
        HttpUrl domain = globalDomain;
        if (domain == null) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void setGlobalDomain(String url) {
        globalDomain = HttpUrl.get(url);
    }
}
