/*
 * Retrofit converter factory that ignores the requested type and annotations and returns a new
 * ToStringConverter for every response body. Because it never returns null, Retrofit uses it for
 * any response type it is asked about.
 */
package com.zalritro.qxzsh.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把返回体转成 data 为字符串的 BaseEntity（见 ToStringConverter）
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ToStringConverter<>();
    }
}
